/*
 * Exercises the per-child hub, ConfigReportContentFragment, which is reached by tapping the child
 * in the list, or directly at launch when the kids package on the device holds a saved phone. It
 * reuses ChildListJobTest's parent, child and helpers to seed the server and reach the hub. It
 * then checks the wipe toggle and its server call, that every tile opens its screen for the same
 * child, and the launch path.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.ChildListJobTest.CHILD;
import static ir.tallabex.parents.ChildListJobTest.PARENT;
import static ir.tallabex.parents.ChildListJobTest.screen;
import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.AppConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.BaseContentFragment;
import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildReportsContentFragment;
import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;
import ir.tallabex.parents.ui.fragment.content.PhoneConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.ReportContentFragment;
import ir.tallabex.parents.ui.fragment.content.SimReportContentFragment;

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
public class ConfigReportJobTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private MainActivity activity;

    /** The hub of CHILD, opened by tapping its row in the child list, with its wipe flag loaded. */
    private void openHub() throws IOException {
        ChildListJobTest.registerParentWithChild(stub);
        activity = StubServerRule.startLoggedIn(PARENT);
        ListView list = ChildListJobTest.childList(activity, 1);
        // performItemClick on row 0 runs the list's item listener as a tap would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ConfigReportContentFragment
                && screen(activity) != null
                && screen(activity).findViewById(R.id.confirm_container).getVisibility() == View.GONE);
    }

    @Test
    public void turnWipeOnAndSeeButtonChange() throws IOException {
        openHub();
        assertEquals("Sara", ((TextView) screen(activity).findViewById(R.id.name)).getText().toString());
        TextView wipe = screen(activity).findViewById(R.id.wipe);
        // The wipe button's text follows the child's current wipe flag, which starts off.
        assertEquals("Turn on wipe", wipe.getText().toString());

        wipe.performClick();
        // Idling commits the dialog fragment's transaction so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("wipe-child");
        // The confirmation names the child by phone number.
        assertEquals("Turn on wipe for " + CHILD + "?",
                ((TextView) dialog.getDialog().findViewById(R.id.title_message)).getText().toString());
        dialog.getDialog().findViewById(R.id.accept).performClick();

        idleUntil(() -> "Wipe command sent".equals(ShadowToast.getTextOfLatestToast()));
        // The same TextView now offers the opposite action, so the screen updated the flag in
        // place once the toast came.
        assertEquals("Turn off wipe", wipe.getText().toString());
        // The log line shows the wipe went out as a POST under PARENT and CHILD and was answered
        // with 200.
        assertTrue(stub.server.requestLog().contains("POST /v1/role/parent/" + PARENT + "/" + CHILD + "/wipe 200"));
    }

    @Test
    public void eachTileOpensItsScreen() throws IOException {
        openHub();
        // Pairs each tile id with the screen class it must open; all four report tiles open
        // ReportContentFragment.
        Object[][] tiles = {
                {R.id.phone_config, PhoneConfigContentFragment.class}, {R.id.app_config, AppConfigContentFragment.class},
                {R.id.browser_config, BrowserConfigContentFragment.class}, {R.id.report_one, ReportContentFragment.class},
                {R.id.report_tow, ReportContentFragment.class}, {R.id.report_three, ReportContentFragment.class},
                {R.id.report_four, ReportContentFragment.class}, {R.id.report_sim, SimReportContentFragment.class},
                {R.id.child_report, ChildReportsContentFragment.class}};
        for (Object[] tile : tiles) {
            // The id is stored boxed in an Object[], so the cast unboxes it to an int.
            screen(activity).findViewById((int) tile[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BaseContentFragment opened = FragmentNavigator.getActiveFragment(activity);
            assertEquals(tile[1], opened.getClass());
            // Every opened screen must carry CHILD under the same argument key the config screens
            // read.
            assertEquals(CHILD, opened.getArguments().getString("BUNDLE_KEY_PHONE_NUMBER"));
            activity.onBackPressed();
            // Back must return to the hub, and its view must be built, before the next tile is
            // looked up, because screen() reads the active fragment.
            idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ConfigReportContentFragment
                    && screen(activity) != null);
        }
    }

    @Test
    public void kidsAppPhoneOpensItsHub() throws Exception {
        ChildListJobTest.registerParentWithChild(stub);
        // Robolectric's package manager stands in for the kids app installed on this device, with its saved phone.
        PackageInfo kids = new PackageInfo();
        kids.packageName = "ir.tallabex.kids";
        kids.applicationInfo = new ApplicationInfo();
        kids.applicationInfo.packageName = kids.packageName;
        // The data directory is placed beside this app's own, under the kids package name, for the
        // package context created below.
        kids.applicationInfo.dataDir = new File(RuntimeEnvironment.getApplication().getDataDir().getParentFile(), kids.packageName).getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(kids);
        // Writes the phone to the kids package's preferences; commit is synchronous, so the value
        // is there before the activity starts.
        RuntimeEnvironment.getApplication().createPackageContext(kids.packageName, 0)
                .getSharedPreferences("kids_uv", Context.MODE_PRIVATE).edit().putString("UNVERSIONED_PHONE_NUMBER", CHILD).commit();
        // Marks PARENT as registered in this app's preferences instead of going through
        // startLoggedIn.
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.KEY_REGISTRATION, PARENT);

        // A plain launch: with the kids phone found, the hub opens without any tap on the list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ConfigReportContentFragment
                && screen(activity).findViewById(R.id.confirm_container).getVisibility() == View.GONE);
        // Opened this way, the name field shows the phone number rather than the child's stored
        // name.
        assertEquals(CHILD, ((TextView) screen(activity).findViewById(R.id.name)).getText().toString());
        assertEquals("Turn on wipe", ((TextView) screen(activity).findViewById(R.id.wipe)).getText().toString());
    }
}
