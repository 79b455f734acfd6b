/*
 * Stand-in for LineData of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * It keeps the data sets it is given.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Nothing is cached here, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }
}
