package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.AddChildContentFragment;
import ir.tallabex.parents.ui.fragment.content.AddChildResultContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.CoreHolder;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;

@RunWith(RobolectricTestRunner.class)
public class ChildListJobTest {

    static final String PARENT = "9122223333";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private MainActivity activity;

    /** Registers and verifies PARENT on the server as the app's register screens do, then opens the app logged in. */
    static MainActivity startLoggedIn(StubServerRule stub) throws IOException {
        send(stub, "PUT", "/role/parent", "{\"cellPhoneNumber\":\"" + PARENT + "\"}");
        send(stub, "POST", "/role/" + PARENT + "/pin", "{\"pin\":\"" + stub.server.pinFor(PARENT) + "\"}");
        mark("sent", stub);
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.KEY_REGISTRATION, PARENT);
        CoreHolder.getCoreObjectsHolder().getAuthManager().setPassword("secret");
        mark("pw", stub);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void send(StubServerRule stub, String method, String path, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(stub.server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    static long t0 = System.currentTimeMillis();
    static void mark(String what, StubServerRule stub) { System.out.println("MARK " + (System.currentTimeMillis() - t0) + " " + what + " " + stub.server.requestLog()); }

    private View screen() {
        return FragmentNavigator.getActiveFragment(activity).getView();
    }

    private ListView loadedList() {
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ChildListContentFragment
                && screen() != null && screen().findViewById(R.id.tryAgainView).getVisibility() == View.GONE);
        return screen().findViewById(R.id.listView);
    }

    @org.junit.After
    public void after() { mark("after", stub); }

    @Test
    public void addChildAndSeeItListed() throws IOException {
        mark("start", stub);
        activity = startLoggedIn(stub);
        mark("started", stub);
        mark("L", stub);
        ListView list = loadedList();
        mark("L", stub);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.imgEmpty).getVisibility());

        screen().findViewById(R.id.fab).performClick();
        mark("L", stub);
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof AddChildContentFragment);
        mark("L", stub);
        ((EditText) screen().findViewById(R.id.name)).setText("Sara");
        mark("L", stub);
        ((EditText) screen().findViewById(R.id.phone_number)).setText("9124445555");
        mark("L", stub);
        ((EditText) screen().findViewById(R.id.phone)).setText("0012345678");
        mark("L", stub);
        screen().findViewById(R.id.submit_button).performClick();
        mark("L", stub);
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof AddChildResultContentFragment);

        screen().findViewById(R.id.confirm_button).performClick();
        mark("L", stub);
        list = loadedList();
        mark("L", stub);
        assertEquals(1, list.getAdapter().getCount());
        mark("L", stub);
        View row = list.getAdapter().getView(0, null, list);
        mark("L", stub);
        assertEquals("Sara", ((TextView) row.findViewById(R.id.item_report_log_name)).getText().toString());
        mark("L", stub);
        assertEquals("9124445555", ((TextView) row.findViewById(R.id.item_report_log_date_time)).getText().toString());
    }
}
