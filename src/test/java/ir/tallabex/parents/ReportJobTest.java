/*
 * Checks the child report screens against the seeded server data. openHubTile registers a parent
 * directly on the server and adds a child. It then opens the app logged in on that child's report
 * hub, clicks one tile and returns the screen it opens, storing the activity that page later
 * searches. column forces a layout so the RecyclerView binds rows. It then reads one text view per
 * row, with Persian digits turned Latin. Tests poll it until the expected row count shows, because
 * answers arrive off the main thread.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.ChildReportsFragment;
import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    private static final String PARENT = "9121234567";
    /**
     * Two distinct numbers: PARENT registers on the server and CHILD is added under it as the kid
     * whose reports are opened.
     */
    private static final String CHILD = "9121111111";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set by openHubTile and read by page, so page only works after openHubTile has run.
     */
    private MainActivity activity;

    /** A verified, logged-in parent owning the seeded child, on the child's hub: returns the screen now shown. */
    private View openHubTile(int tile) throws IOException {
        // Setup goes straight to the server over HTTP rather than through the screens, and the
        // returned token authorizes the kid request below.
        String token = stub.registerParent(PARENT);
        stub.send("PUT", "/role/parent/" + PARENT + "/kid", "{\"name\":\"Sara\",\"cellPhoneNumber\":\"" + CHILD + "\"}", token);
        // startLoggedIn saves a registration and a password before building the activity, so the
        // app opens past login.
        activity = StubServerRule.startLoggedIn(PARENT);
        FragmentNavigator.startFragment(activity, ConfigReportContentFragment.newInstance(CHILD, "Sara"));
        // With a condition that is always true, idleUntil idles the main looper exactly once,
        // enough to commit the fragment change before the view is read.
        idleUntil(() -> true);
        // tile is a view id in the hub's layout; clicking it replaces the active fragment, which
        // is read after one more idle.
        FragmentNavigator.getActiveFragment(activity).getView().findViewById(tile).performClick();
        idleUntil(() -> true);
        return FragmentNavigator.getActiveFragment(activity).getView();
    }

    /**
     * A RecyclerView creates no child rows until it is laid out; 1080 by 4000 pixels is tall
     * enough for every seeded row to get a child view.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The text of the given view in each laid-out row of the list, digits made Latin. */
    private static List<String> column(RecyclerView list, int id) {
        // Laying out on each call picks up rows bound since the last call, which is why the tests
        // can poll column until the count settles.
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without this id are skipped, so the result counts only rows that have it.
            if (text != null) {
                StringBuilder latin = new StringBuilder(text.getText());
                for (int c = 0; c < latin.length(); c++) {
                    if (latin.charAt(c) >= '\u06f0' && latin.charAt(c) <= '\u06f9') {
                        latin.setCharAt(c, (char) (latin.charAt(c) - '\u06f0' + '0'));
                    }
                }
                texts.add(latin.toString());
            }
        }
        return texts;
    }

    /** The view of the pager's page that shows the given report type. */
    private View page(int type) {
        // Searches every fragment the manager holds, including pager pages not on screen, by the
        // report type in their arguments; no match returns null, as does a page whose view is not
        // yet created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChildReportsFragment && f.getArguments().getInt("BUNDLE_KEY_REPORT_TYPE") == type) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void callReportListsTheSeededCallsNewestFirst() throws IOException {
        // report_one opens the call list; the test waits for three rows before reading any column.
        RecyclerView list = openHubTile(R.id.report_one).findViewById(R.id.innerRecyclerView);
        idleUntil(() -> column(list, R.id.title).size() == 3);

        // Newest first: the same number appears first and last, with a different one between.
        assertEquals(Arrays.asList("9123334444", "9125556666", "9123334444"), column(list, R.id.title));
        assertEquals(Arrays.asList("Allowed", "Blocked", "Allowed"), column(list, R.id.status));
        // Only a prefix of the first row's date is compared, leaving the last digit of the day and
        // the time free.
        assertTrue(column(list, R.id.date).get(0).startsWith("2024/06/1"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.status_icon).getVisibility());
    }

    @Test
    public void simReportShowsTheChangedSim() throws IOException {
        // The SIM list is read through its time view, which holds both the check's date and its
        // result.
        RecyclerView list = openHubTile(R.id.report_sim).findViewById(R.id.innerRecyclerView);
        idleUntil(() -> column(list, R.id.time).size() == 2);

        List<String> checks = column(list, R.id.time);
        // The first row, the newest, must carry the changed-SIM text; the row's text is the
        // failure message.
        assertTrue(checks.get(0), checks.get(0).startsWith("2024/06/1") && checks.get(0).endsWith(": SIM changed"));
        assertTrue(checks.get(1), checks.get(1).endsWith(": SIM OK"));
    }

    @Test
    public void callsPageChartsTheCallsPerDay() throws IOException {
        // child_report opens the tabbed pager; it is laid out so the tabs and pages get views.
        View pager = openHubTile(R.id.child_report);
        layout(pager);
        TabLayout tabs = pager.findViewById(R.id.tabLayout);
        // The first tab's page is headed by the kind of report its list shows.
        assertEquals("Browsing", tabs.getTabAt(0).getText().toString());
        // page(3) is the page headed by the internet report title, so report type 3 sits under the
        // first tab.
        assertEquals(activity.getString(R.string.internet_report), ((TextView) page(3).findViewById(R.id.title)).getText());
        assertEquals("Calls", tabs.getTabAt(2).getText().toString());
        // After selecting the calls tab, another layout and idle let the pager build that page,
        // which holds report type 0.
        tabs.getTabAt(2).select();
        layout(pager);
        idleUntil(() -> true);
        View page = page(0);
        RecyclerView list = page.findViewById(R.id.innerRecyclerView);
        LineChart chart = page.findViewById(R.id.chart1);
        // The rows and the chart data may arrive in either order, so both are awaited together.
        idleUntil(() -> column(list, R.id.title).size() == 3 && chart.getData() != null);

        // One point per day the list shows, oldest first, counting that day's calls.
        List<String> dates = column(list, R.id.date);
        // Reversing puts the oldest first, and LinkedHashMap keeps first-seen order; dates B, B, A
        // newest first give A→1, B→2 and expected [1.0, 2.0].
        Collections.reverse(dates);
        Map<String, Integer> perDay = new LinkedHashMap<>();
        for (String date : dates) {
            perDay.merge(date, 1, Integer::sum);
        }
        List<Entry> entries = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        List<Float> counts = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            // Each point's x must equal its index, so points run 0, 1, 2 with one per counted day.
            assertEquals(i, entries.get(i).getX(), 0f);
            counts.add(entries.get(i).getY());
        }
        List<Float> expected = new ArrayList<>();
        for (int count : perDay.values()) {
            expected.add((float) count);
        }
        assertEquals(expected, counts);
    }
}
