/*
 * Stand-in for YAxis of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the members ChildReportsFragment calls; it keeps its limit lines, range and enabled flag.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis {
    private final List<LimitLine> limitLines = new ArrayList<>();
    /**
     * Both bounds stay 0 until they are set, whereas MPAndroidChart computes an unset range from
     * the data.
     */
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;
    private boolean enabled = true;
    private boolean drawZeroLine;
    private boolean drawLimitLinesBehindData;

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        this.drawLimitLinesBehindData = behind;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
