/*
 * Stand-in for LineChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * It holds only the members ChildReportsFragment calls: it keeps the LineData, axes and legend it is given
 * (getData() returns what setData() took) and draws the first data set as a plain polyline with a mark on each
 * entry, or the no-data text while it has no entries.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    /**
     * Touch, drag and zoom settings are ignored because this view handles no touches, while
     * MPAndroidChart lets the user pan and zoom.
     */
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
        float density = getResources().getDisplayMetrics().density;
        float w = getWidth();
        float h = getHeight();
        LineDataSet set = data == null || data.getDataSetCount() == 0 ? null : (LineDataSet) data.getDataSetByIndex(0);
        if (set == null || set.getValues().isEmpty()) {
            if (noDataTextDescription != null) {
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(14 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataTextDescription, w / 2, h / 2, paint);
            }
            return;
        }
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        // Only a range set on the left axis is used, so when neither bound is set (both 0) nothing
        // is drawn; MPAndroidChart works the range out from the data.
        if (max <= min) {
            return;
        }
        List<Entry> values = set.getValues();
        float radius = set.getCircleRadius() * density;
        float lastX = values.get(values.size() - 1).getX();
        // x and y of each entry; a single entry stands in the middle.
        float[] points = new float[values.size() * 2];
        for (int i = 0; i < values.size(); i++) {
            // x runs from 0 to the last entry's x, not over the data's own x range as in
            // MPAndroidChart; for example, x 0, 5 and 10 on a 100 px width with an 8 px radius
            // land at 8, 50 and 92.
            points[2 * i] = lastX > 0 ? radius + (w - 2 * radius) * values.get(i).getX() / lastX : w / 2;
            points[2 * i + 1] = h - h * (values.get(i).getY() - min) / (max - min);
        }
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        for (int i = 2; i < points.length; i += 2) {
            canvas.drawLine(points[i - 2], points[i - 1], points[i], points[i + 1], paint);
        }
        paint.setColor(set.getCircleColor());
        for (int i = 0; i < points.length; i += 2) {
            canvas.drawCircle(points[i], points[i + 1], radius, paint);
        }
    }
}
