/*
 * Robolectric tests that drive the app config screen of a child number against the stub server
 * rule. openAppConfig registers and logs in the parent, opens the screen for CHILD and waits until
 * the Telegram row exists; row, dialog and pickTime then find rows, shown dialog fragments and
 * time pickers. One test sets an 8:30 to 12:00 slot for Telegram, saves and reads the stored
 * whitelist back; the other checks that leaving with an unsaved switch change asks to save.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.AppConfigContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.ConfigNotSavedDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.TimePickerDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.FragmentNavigator;
import unnamed.PackageWhiteItem;
import unnamed.PackageWhiteList;

@RunWith(RobolectricTestRunner.class)
public class AppConfigJobTest {

    private static final String PARENT = "9121234567";
    private static final String CHILD = "9121111111";

    /**
     * JUnit applies the rule around each test method, so each test gets its own rule instance.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    private MainActivity activity;
    private AppConfigContentFragment screen;

    /** A verified, logged-in parent with the app config screen of the seeded child open and loaded. */
    private RecyclerView openAppConfig() throws IOException {
        // Registration comes first so that startLoggedIn has a known parent to log in.
        stub.registerParent(PARENT);
        activity = StubServerRule.startLoggedIn(PARENT);
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_PHONE_NUMBER", CHILD);
        screen = AppConfigContentFragment.newInstance(args);
        FragmentNavigator.startFragment(activity, screen);
        // getView is checked first because list dereferences the view; the wait also ensures the
        // rows exist before any test clicks them.
        idleUntil(() -> screen.getView() != null && row(list(), "Telegram") != null);
        return list();
    }

    private RecyclerView list() {
        return screen.getView().findViewById(R.id.innerRecyclerView);
    }

    private static View row(RecyclerView list, String title) {
        if (list == null) {
            return null;
        }
        // A fixed 1080 by 4000 layout makes the RecyclerView create its child rows; a row laid out
        // beyond that height is not found and gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_choose_app_title);
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        // The always-true condition is used only for idleUntil's processing of pending work, so a
        // dialog shown just before is in the fragment list when it is read.
        idleUntil(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the class name tells which dialog was expected.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private void pickTime(View slot, int hour, int minute) {
        slot.performClick();
        // The fragment's dialog is the platform TimePickerDialog, whose time is set directly
        // instead of through its widgets.
        TimePickerDialog picker = (TimePickerDialog) dialog(TimePickerDialogFragment.class).getDialog();
        picker.updateTime(hour, minute);
        // The positive button confirms the chosen time back to the slot that opened the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
    }

    @Test
    public void allowOneAppWithTimeRangeAndSave() throws IOException {
        RecyclerView list = openAppConfig();
        // The apps screen has nothing to add: no "+" shows.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.fab).getVisibility());

        // The clock of a row not yet allowed puts the app in the whitelist and opens the dialog.
        row(list, "Telegram").findViewById(R.id.item_choose_app_icon).performClick();
        View constraints = dialog(AddTimeConstraintsDialogFragment.class).getView();
        View first = constraints.findViewById(R.id.first_row);
        pickTime(first.findViewById(R.id.start_container), 8, 30);
        pickTime(first.findViewById(R.id.end_container), 12, 0);
        constraints.findViewById(R.id.commit).performClick();

        activity.findViewById(R.id.save_config).performClick();
        // Checked right after the click, before idling, while the save is still pending.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        String saved = activity.getString(R.string.config_saved_successfully);
        // Waits for the success toast, which marks the end of the save.
        idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        AtomicReference<PackageWhiteList> read = new AtomicReference<>();
        // Reads the config back through the screen's own service; any error fails the test through
        // the thrown AssertionError.
        screen.configService.getApps(CHILD, this, read::set, error -> {
            throw new AssertionError(error.getMessage());
        });
        idleUntil(() -> read.get() != null);
        PackageWhiteItem telegram = null;
        for (PackageWhiteItem item : read.get().getWhiteList()) {
            if ("org.telegram.messenger".equals(item.getPackageName())) {
                telegram = item;
            }
        }
        assertNotNull(telegram);
        // The three rows left at 0:00 are unset and dropped.
        assertEquals(1, telegram.getConstraints().size());
        // 8 * 3600 + 30 * 60 = 30600 seconds since midnight; the end below is 12 * 3600 = 43200.
        assertEquals(Integer.valueOf(8 * 3600 + 30 * 60), telegram.getConstraints().get(0).getFrom());
        assertEquals(Integer.valueOf(12 * 3600), telegram.getConstraints().get(0).getTo());
    }

    @Test
    public void backWithUnsavedChangesAsksToSave() throws IOException {
        RecyclerView list = openAppConfig();

        // Flipping a switch is the unsaved change; in ToggleViewHolder a change on a non-kids app
        // posts a ConfigChangedEvent.
        row(list, "Instagram").findViewById(R.id.item_choose_app_switch).performClick();
        activity.onBackPressed();

        assertTrue(dialog(ConfigNotSavedDialogFragment.class).getShowsDialog());
        // The config screen is still the active fragment, so back did not leave it while the
        // dialog is up.
        assertEquals(AppConfigContentFragment.class, FragmentNavigator.getActiveFragment(activity).getClass());
    }
}
