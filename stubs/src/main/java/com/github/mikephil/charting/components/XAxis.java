/*
 * Stand-in for XAxis of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the member ChildReportsFragment calls.
 */
package com.github.mikephil.charting.components;

public class XAxis {

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
