/*
 * Stand-in for LineChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * It holds only the members ChildReportsFragment calls: it keeps the LineData, axes and legend it is given
 * (getData() returns what setData() took) and draws the first data set as a plain polyline, nothing more.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String description = "";
    private String noDataTextDescription;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
        List<Entry> values = set.getValues();
        if (values.size() < 2) {
            return;
        }
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        if (max <= min) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float lastX = values.get(values.size() - 1).getX();
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        for (int i = 1; i < values.size(); i++) {
            Entry a = values.get(i - 1);
            Entry b = values.get(i);
            canvas.drawLine(w * a.getX() / lastX, h - h * (a.getY() - min) / (max - min),
                    w * b.getX() / lastX, h - h * (b.getY() - min) / (max - min), paint);
        }
    }
}
