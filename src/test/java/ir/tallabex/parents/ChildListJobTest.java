/*
 * Covers the parent's child list through MainActivity: adding a child through the add and result
 * screens, deleting one after its confirmation dialog, and the update notice raised when the
 * server offers a newer version. Tests seed the server through StubServerRule, start the activity
 * logged in as PARENT and wait on the list through childList. ConfigReportJobTest also uses
 * childList, registerParentWithChild and screen.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.AddChildContentFragment;
import ir.tallabex.parents.ui.fragment.content.AddChildResultContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class ChildListJobTest {

    static final String PARENT = "9122223333";
    static final String CHILD = "9124445555";

    @Rule
    public StubServerRule stub = new StubServerRule();

    private MainActivity activity;

    /** PARENT registered on the server with CHILD (named Sara) added. */
    static void registerParentWithChild(StubServerRule stub) throws IOException {
        // Whatever registerParent returns is passed to send as its last argument, so the kid is
        // added for the registered PARENT before any screen starts.
        stub.send("PUT", "/role/parent/" + PARENT + "/kid",
                "{\"name\":\"Sara\",\"cellPhoneNumber\":\"" + CHILD + "\",\"nationalId\":\"0012345678\"}", stub.registerParent(PARENT));
    }

    static View screen(MainActivity activity) {
        // Returns the view of whichever content fragment FragmentNavigator reports as active.
        return FragmentNavigator.getActiveFragment(activity).getView();
    }

    /** The child list once it has loaded and laid out this many rows. */
    static ListView childList(MainActivity activity, int rows) {
        // getChildCount counts only laid-out rows, so matching it also waits for the list to be
        // laid out. tryAgainView must be gone at the same time.
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ChildListContentFragment
                && screen(activity) != null
                && screen(activity).findViewById(R.id.tryAgainView).getVisibility() == View.GONE
                && ((ListView) screen(activity).findViewById(R.id.listView)).getChildCount() == rows);
        return screen(activity).findViewById(R.id.listView);
    }

    @Test
    public void addChildAndSeeItListed() throws IOException {
        stub.registerParent(PARENT);
        activity = StubServerRule.startLoggedIn(PARENT);
        childList(activity, 0);
        // With no children, the empty image is shown.
        assertEquals(View.VISIBLE, screen(activity).findViewById(R.id.imgEmpty).getVisibility());

        screen(activity).findViewById(R.id.fab).performClick();
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof AddChildContentFragment);
        ((EditText) screen(activity).findViewById(R.id.name)).setText("Sara");
        ((EditText) screen(activity).findViewById(R.id.phone_number)).setText(CHILD);
        ((EditText) screen(activity).findViewById(R.id.phone)).setText("0012345678");
        screen(activity).findViewById(R.id.submit_button).performClick();
        // Submitting leads to the result screen; the list only comes back after confirm_button.
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof AddChildResultContentFragment);

        screen(activity).findViewById(R.id.confirm_button).performClick();
        // The new child is the only row, with its name and number in the row's two text views.
        View row = childList(activity, 1).getChildAt(0);
        assertEquals("Sara", ((TextView) row.findViewById(R.id.item_report_log_name)).getText().toString());
        assertEquals(CHILD, ((TextView) row.findViewById(R.id.item_report_log_date_time)).getText().toString());
    }

    @Test
    public void deleteChildAfterConfirming() throws IOException {
        registerParentWithChild(stub);
        activity = StubServerRule.startLoggedIn(PARENT);
        childList(activity, 1).getChildAt(0).findViewById(R.id.item_icon).performClick();
        // Idling the main looper lets the dialog fragment's transaction run, so it can be found by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The first child of the dialog's buttons group is the one that confirms the deletion.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Delete-Child");
        ((ViewGroup) dialog.getDialog().findViewById(R.id.buttons)).getChildAt(0).performClick();
        // The delete counts as finished once the toast reads Done and the list shows empty again.
        idleUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast())
                && screen(activity).findViewById(R.id.imgEmpty).getVisibility() == View.VISIBLE);
        // The server's request log records the method, the /v1 path and the status, so this shows
        // the DELETE reached it and got 200.
        assertTrue(stub.server.requestLog().contains("DELETE /v1/role/parent/" + PARENT + "/kid/" + CHILD + " 200"));
    }

    @Test
    public void updateNoticeShownForNewerVersion() throws IOException {
        // The newer version is set before the activity starts, so it is what the update check
        // finds.
        stub.server.setUpdate(34, "http://127.0.0.1/parents-34.apk");
        stub.registerParent(PARENT);
        activity = StubServerRule.startLoggedIn(PARENT);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The check runs on Schedulers.io(); its answer comes back on the main looper.
        idleUntil(() -> shadowOf(manager).getNotification(651) != null);
        Notification notice = shadowOf(manager).getNotification(651);
        // The notice's tap intent carries the download address given to setUpdate.
        assertEquals("http://127.0.0.1/parents-34.apk", shadowOf(notice.contentIntent).getSavedIntent().getDataString());
    }
}
