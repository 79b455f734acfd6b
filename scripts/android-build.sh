#!/usr/bin/env bash
# The Android part of the Maven build, called by pom.xml:
#   main TARGET FRAMEWORK_RES_APK: unpacks the AARs that Maven copied to TARGET/aar-files, puts their classes with the
#     app's classes, and makes R (ir.tallabex.parents, unnamed and each library package) and the resource APK with
#     Debian's aapt from the manifest, src/main/res, src/main/assets and the AARs' res/ and assets/.
#   test TARGET: puts the classes of test-only AARs (androidx.test:monitor, ...) with the test classes.
set -euo pipefail
mode=$1 target=$2
if [ "$mode" = test ]; then
  for aar in "$target"/aar-test-files/*.aar; do
    [ -e "$target/aar-files/$(basename "$aar")" ] && continue
    unzip -qqo -p "$aar" classes.jar > "$target/test-lib.jar"
    unzip -qqo "$target/test-lib.jar" -d "$target/test-classes" -x 'META-INF/*' || [ $? = 11 ]
  done
  exit 0
fi
framework=$3
res=() assets=() packages=unnamed
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
if [ -d src/main/res ]; then res=(-S src/main/res); fi
for aar in "$target"/aar-files/*.aar; do
  lib="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$lib"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml -d "$lib" 2>/dev/null || [ -f "$lib/classes.jar" ]
  for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
  done
  if [ -d "$lib/assets" ]; then assets+=(-A "$lib/assets"); fi
  if [ -d "$lib/res" ]; then
    res+=(-S "$lib/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=":$pkg"
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
