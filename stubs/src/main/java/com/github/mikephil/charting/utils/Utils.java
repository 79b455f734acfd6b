/*
 * Stand-in for Utils of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the member ChildReportsFragment calls.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
