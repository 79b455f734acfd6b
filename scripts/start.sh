#!/usr/bin/env bash
# Starts the REST server stand-in (stubs/server) on a port, then the app under Robolectric pointed at it, as its host
# would: ApplicationLauncher, then MainActivity. Prints the screen that shows and saves a screenshot to target/screen.png.
# Usage: scripts/start.sh [port]   (default 8080)
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8080}
mvn -B -ntp -q test-compile
java -cp "target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar" \
  stubserver.StubServer "$port" stubs/server/seed.json &
server=$!
trap 'kill $server' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -B -ntp -q surefire:test -Dtest=StartApp -Dparents.server="127.0.0.1:$port"
