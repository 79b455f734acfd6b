/*
 * Shows one report type as a title, a report list and a line chart of how many items fall on each
 * day. The arguments passed in are copied, the report type is added to them, and the whole bundle
 * goes on to a ReportListFragment hosted in chartContainer. onViewCreated sets the chart's axes,
 * limit lines and legend once. Each call to onLoaded hands the loaded items to populateChart,
 * which groups them by calendar day. It then either puts the new values into the chart's first
 * data set or builds a new styled one, and redraws.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.recycler.ReportListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.time4j.PlainDate;

import unnamed.BaseSectionAdapter;
import unnamed.FontManager;
import unnamed.HistoryItem;
import unnamed.PagedAdapter;
import unnamed.TimeFormatter;

public class ChildReportsFragment extends BaseContentFragment implements BaseSectionAdapter.OnLoadedListener<HistoryItem> {

    private TextView titleView;
    private LineChart chart;
    private FrameLayout chartContainer;
    private Typeface typeface;

    /**
     * Copies every entry of the caller's bundle into a new one, so only the new bundle gets the
     * report type that onViewCreated reads back.
     */
    public static ChildReportsFragment newInstance(Bundle bundle, int reportType) {
        ChildReportsFragment fragment = new ChildReportsFragment();
        Bundle newBundle=new Bundle();
        newBundle.putAll(bundle);
        newBundle.putInt("BUNDLE_KEY_REPORT_TYPE",reportType);
        fragment.setArguments(newBundle);
        return fragment;
    }


    /**
     * Set by the injection call in onCreate; onViewCreated reads its typeface, so injection has to
     * happen before the view is built.
     */
    @Inject
    public FontManager fontProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarHidden(true);
        // onCreate runs before onViewCreated in the fragment lifecycle, so fontProvider is set by
        // the time it is used there.
        ApplicationLauncher.getComponent().injectChildReportsScreen(this);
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
        // getInt returns 0 when the key is missing, which selects the general report; any value
        // other than 0 to 3 leaves the title the layout gives it.
        switch (getArguments().getInt("BUNDLE_KEY_REPORT_TYPE")){
            case 0:
                titleView.setText(R.string.general_report);
                break;
            case 1:
                titleView.setText(R.string.phone_report);
                break;
            case 2:
                titleView.setText(R.string.apps_report);
                break;
            case 3:
                titleView.setText(R.string.internet_report);
                break;

        }
        // The list fragment gets the same arguments, report type included. replace swaps out any
        // child already in chartContainer, so a rebuilt view does not end up with two lists.
        getChildFragmentManager().beginTransaction().replace(chartContainer.getId(),ReportListFragment.newInstance(getArguments()))
                .commit();
        chart.setOnChartGestureListener(null);
        chart.setOnChartValueSelectedListener(null);

        // no description text
        chart.setDrawGridBackground(false);
        chart.setDescription("");
        // Shown while the chart holds no data, for example before onLoaded first fills it.
        chart.setNoDataTextDescription(getActivity().getString(R.string.no_report));
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);
        ll1.setTypeface(typeface);


        chart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        // Both limit lines that are added sit at fixed y values, 120 and -10, not derived from the
        // loaded items; y is a count of items per day.
        LimitLine avgLine = new LimitLine(120f, getActivity().getString(R.string.average_traffic));
        avgLine.setLineWidth(4f);
        avgLine.enableDashedLine(10f, 10f, 0f);
        avgLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        avgLine.setTextSize(10f);
        avgLine.setTypeface(typeface);

        LimitLine ll2 = new LimitLine(-10f, getActivity().getString(R.string.min_traffic));
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);
        ll2.setTypeface(typeface);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(avgLine);
        leftAxis.addLimitLine(ll2);
        // The axis range is fixed at -50 to 200 instead of following the data, so a day with more
        // than 200 items lies past the top of the axis.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(-50f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Animates the x direction over 2000 ms.
        chart.animateX(2000);

        // get the legend
        Legend l = chart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(typeface);

        chart.invalidate();

    }

    @Override
    public void onLoaded(PagedAdapter<HistoryItem> dataSource) {
        populateChart(dataSource.items);
        // populateChart only changes the data, so the redraw is needed for the new entries to
        // appear.
        chart.invalidate();
    }

    /**
     * Fills the chart with the reports per day, oldest day first: entry i gets x = i and y = the
     * number of items dated that day. The items come newest first, as the list shows them.
     */
    private void populateChart(List<HistoryItem> items) {

        ArrayList<Entry> values = new ArrayList<>();

        PlainDate day = null;
        // Example with items newest first dated B, B, A: A gives entry (0, 1); B differs from A
        // and gives (1, 1); the second B matches and turns it into (1, 2). Days with no items get
        // no entry, so x counts distinct days, not the calendar distance between them.
        for (int i = items.size() - 1; i >= 0; i--) {
            PlainDate date = TimeFormatter.toTimestamp(items.get(i).getDate()).getCalendarDate();
            // day starts null, so the first item always takes the else branch. Only adjacent items
            // are merged, so the input has to be sorted by date for each day to get a single
            // entry.
            if (date.equals(day)) {
                // The last entry is removed and a new one with the same x and y + 1 is added in
                // its place.
                Entry last = values.remove(values.size() - 1);
                values.add(new Entry(last.getX(), last.getY() + 1));
            } else {
                // values.size() before the add is the index the new entry gets, so x runs 0, 1, 2
                // in order.
                values.add(new Entry(values.size(), 1));
                day = date;
            }
        }

        LineDataSet set1;

        // When the chart already holds data and its getDataSetCount() is positive, the LineDataSet at
        // index 0 takes the new values. Otherwise a new LineDataSet is built and styled.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // Both calls recompute the data bounds and let the chart pick them up. Without them,
            // setValues alone leaves the ranges from the previous values in place.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");

            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);

            // set color of filled area
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.line);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }
    }

    @Override
    public String getFragmentName() {
        return "childReportsFragment";
    }
}
