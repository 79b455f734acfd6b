/*
 * Stand-in for OnChartGestureListener of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not
 * served here. Only the type: ChildReportsFragment passes null for it and the stand-in chart sends no gestures.
 */
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
