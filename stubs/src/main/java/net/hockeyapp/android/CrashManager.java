/*
 * Stand-in of net.hockeyapp.android.CrashManager from the HockeyApp crash-report SDK (HockeySDK),
 * which can't be had here: the crash-report service is gone and the SDK refuses the app id the app
 * gives. It holds only the member the app calls. register keeps the listener and sends nothing.
 */
package net.hockeyapp.android;

import android.content.Context;

public class CrashManager {

  private static CrashManagerListener listener;

  public static void register(Context context, String urlString, String appIdentifier, CrashManagerListener listener) {
    CrashManager.listener = listener;
  }
}
