/*
 * Stand-in of net.hockeyapp.android.CrashManagerListener from the HockeyApp crash-report SDK (HockeySDK),
 * which can't be had here. It holds only the callbacks the app overrides, with the SDK's defaults.
 */
package net.hockeyapp.android;

public abstract class CrashManagerListener {

  public boolean ignoreDefaultHandler() {
    return false;
  }

  public String getContact() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public String getUserID() {
    return null;
  }

  public boolean shouldAutoUploadCrashes() {
    return false;
  }

  public void onCrashesSent() {
  }

  public void onCrashesNotSent() {
  }
}
