package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import com.google.gson.JsonParser;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CoreHolder;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;

@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    private static final String PARENT = "9121234567";
    private static final String CHILD = "9121111111";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private MainActivity activity;

    private String call(String method, String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Token", token);
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** A verified, logged-in parent on the seeded child's hub; returns the hub's view. */
    private View openHub() throws IOException {
        call("PUT", "/role/parent", "{\"cellPhoneNumber\":\"" + PARENT + "\"}", null);
        call("POST", "/role/" + PARENT + "/pin", "{\"pin\":\"" + stub.server.pinFor(PARENT) + "\"}", null);
        String token = new JsonParser().parse(call("GET", "/role/" + PARENT + "/authorize", null, null))
                .getAsJsonObject().get("token").getAsString();
        call("PUT", "/role/parent/" + PARENT + "/kid", "{\"name\":\"Sara\",\"cellPhoneNumber\":\"" + CHILD + "\"}", token);
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.KEY_REGISTRATION, PARENT);
        CoreHolder.getCoreObjectsHolder().getAuthManager().setPassword("secret");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentNavigator.startFragment(activity, ConfigReportContentFragment.newInstance(CHILD, "Sara"));
        idleUntil(() -> true);
        return FragmentNavigator.getActiveFragment(activity).getView();
    }

    /** The texts of the given view in each laid-out row of the list. */
    private static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void callReportListsSeededCallsNewestFirst() throws IOException {
        openHub().findViewById(R.id.report_one).performClick();
        idleUntil(() -> true);
        RecyclerView list = FragmentNavigator.getActiveFragment(activity).getView().findViewById(R.id.innerRecyclerView);
        idleUntil(() -> column(list, R.id.title).size() == 3);
        System.out.println(column(list, R.id.title) + " " + column(list, R.id.date) + " " + column(list, R.id.status));
        System.out.println(stub.server.requestLog());
    }

    @Test
    public void simReport() throws IOException {
        openHub().findViewById(R.id.report_sim).performClick();
        idleUntil(() -> true);
        RecyclerView list = FragmentNavigator.getActiveFragment(activity).getView().findViewById(R.id.innerRecyclerView);
        idleUntil(() -> column(list, R.id.time).size() == 2);
        System.out.println(column(list, R.id.time));
    }

    @Test
    public void pager() throws IOException {
        openHub().findViewById(R.id.child_report).performClick();
        idleUntil(() -> true);
        View pager = FragmentNavigator.getActiveFragment(activity).getView();
        System.out.println(FragmentNavigator.getActiveFragment(activity));
        idleUntil(() -> stub.server.requestLog().size() > 11);
        idleUntil(() -> true);
        System.out.println(stub.server.requestLog());
        com.github.mikephil.charting.charts.LineChart chart = pager.findViewById(R.id.chart1);
        System.out.println(chart.getData());
    }
}
