/*
 * Stand-in for ILineDataSet of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * The type LineData holds its data sets as.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
