package ir.tallabex.parents.ui.fragment.content;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.recycler.ReportListFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.FontManager;
import unnamed.cc;
import unnamed.nw;
import unnamed.nx;
import unnamed.oa;
import unnamed.oo;
import unnamed.op;
import unnamed.oq;
import unnamed.qd;
import unnamed.ru;

/**
 * Shows one report as a line chart, titled by the report type in its arguments, with a
 * ReportListFragment placed in the chart container below it.
 */
public class ChildReportsFragment extends BaseContentFragment {

    private TextView titleView;
    private LineChart chart;
    private FrameLayout chartContainer;
    private Typeface typeface;

    public static ChildReportsFragment newInstance(Bundle bundle, int reportType) {
        ChildReportsFragment fragment = new ChildReportsFragment();
        // Copying into a new Bundle leaves the caller's bundle without BUNDLE_KEY_REPORT_TYPE, so
        // the caller can reuse it for other report types.
        Bundle newBundle=new Bundle();
        newBundle.putAll(bundle);
        newBundle.putInt("BUNDLE_KEY_REPORT_TYPE",reportType);
        fragment.g(newBundle);
        return fragment;
    }


    @Inject
    public FontManager fontProvider;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        a(true);
        ApplicationLauncher.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_child_reports,container,false);
        titleView= (TextView) view.findViewById(R.id.title);
        chart= (LineChart) view.findViewById(R.id.chart1);
        chartContainer= (FrameLayout) view.findViewById(R.id.chart_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeface = fontProvider.getTypeface();
        String persianMonths[]={"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646","\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a",
                "\u062e\u0631\u062f\u0627\u062f","\u062a\u06cc\u0631","\u0645\u0631\u062f\u0627\u062f",
                "\u0634\u0647\u0631\u06cc\u0648\u0631","\u0645\u0647\u0631","\u0622\u0628\u0627\u0646",
                "\u0622\u0630\u0631","\u062f\u06cc","\u0628\u0647\u0645\u0646","\u0627\u0633\u0641\u0646\u062f"};
        // Only types 0 to 3 set a title; any other value keeps whatever text the layout gives the
        // title view.
        switch (i().getInt("BUNDLE_KEY_REPORT_TYPE")){
            case 0:
                titleView.setText(R.string.general_report);
                break;
            case 1:
                titleView.setText(R.string.phone_report);
                break;
            case 2:
                titleView.setText(R.string.internet_report);
                break;
            case 3:
                titleView.setText(R.string.apps_report);
                break;

        }
        // The child list gets the same arguments, report type included.
        o().a().b(chartContainer.getId(),ReportListFragment.newInstance(i()))
                .a();
        chart.setOnChartGestureListener(null);
        chart.setOnChartValueSelectedListener(null);

        // no description text
        chart.setDrawGridBackground(false);
        chart.setDescription("");
        chart.setNoDataTextDescription(l().getString(R.string.no_report));
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        // The two lines passed to leftAxis below sit at 120 and -10, both inside the -50 to 200
        // axis range set there. This one is configured but never added to an axis.
        nx ll1 = new nx(10f, "Index 10");
        ll1.a(4f);
        ll1.a(10f, 10f, 0f);
        ll1.a(nx.a.RIGHT_BOTTOM);
        ll1.c(10f);
        ll1.a(typeface);


        chart.getXAxis().a(10f, 10f, 0f);
        nx avgLine = new nx(120f, l().getString(R.string.average_traffic));
        avgLine.a(4f);
        avgLine.a(10f, 10f, 0f);
        avgLine.a(nx.a.RIGHT_TOP);
        avgLine.c(10f);
        avgLine.a(typeface);

        nx ll2 = new nx(-10f, l().getString(R.string.min_traffic));
        ll2.a(4f);
        ll2.a(10f, 10f, 0f);
        ll2.a(nx.a.RIGHT_BOTTOM);
        ll2.c(10f);
        ll2.a(typeface);

        oa leftAxis = chart.getAxisLeft();
        leftAxis.m();
        leftAxis.a(avgLine);
        leftAxis.a(ll2);
        leftAxis.b(200f);
        leftAxis.a(-50f);
        leftAxis.a(10f, 10f, 0f);
        leftAxis.c(false);
        leftAxis.a(true);

        oa rightAxis = chart.getAxisRight();
        rightAxis.b(false);

        // 45 points, each between 3 and 103.
        populateChart(45, 100);

        chart.a(2000);

        // get the legend
        nw l = chart.getLegend();

        // modify the legend ...
        l.a(nw.b.LINE);
        l.a(typeface);

        chart.invalidate();

    }

    /**
     * Fills the chart with count random points. Entry i gets x = i and y = random * range + 3.
     * With range 100 and random 0.42 this gives 45; y is at least 3 and below range + 3.
     */
    private void populateChart(int count, float range) {

        ArrayList<oo> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            float val = (float) (Math.random() * range) + 3;
            values.add(new oo(i, val));
        }

        oq set1;

        // When the chart already holds data and its e() is positive, the oq at index 0 takes the
        // new values. Otherwise a new oq is built and styled.
        if (chart.getData() != null &&
                ((op) chart.getData()).e() > 0) {
            set1 = (oq) ((op) chart.getData()).a(0);
            set1.a(values);
            ((op) chart.getData()).c();
            chart.h();
        } else {
            // create a dataset and give it a type
            set1 = new oq(values, "DataSet 1");

            set1.a(10f, 5f, 0f);
            set1.b(10f, 5f, 0f);
            set1.b(Color.BLACK);
            set1.f(Color.BLACK);
            set1.e(1f);
            set1.d(3f);
            set1.a(false);
            set1.a(9f);
            set1.b(true);

            // set color of filled area
            if (ru.c() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = cc.a(l(), R.drawable.line);
                set1.a(drawable);
            } else {
                set1.g(Color.BLACK);
            }

            ArrayList<qd> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            op data = new op(dataSets);
            // set data
            chart.setData(data);
        }
    }

    @Override
    public String getFragmentName() {
        return "childReportsFragment";
    }
}
