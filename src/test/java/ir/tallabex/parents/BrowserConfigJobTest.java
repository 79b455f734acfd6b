/*
 * Drives the child's browser whitelist screen end to end through the real activity and fragments,
 * with StubServerRule serving the account and storage. Each test logs PARENT in and opens
 * BrowserConfigContentFragment for a child number through FragmentNavigator. It then works the
 * BrowserConfigListFragment rows and the tag-named dialogs through the static helpers, which
 * PhoneConfigJobTest reuses for its own screen. The main test edits the list, saves it, and reads
 * it back through the screen's own browserConfigService to check what was stored. The other tests
 * cover a refused save and recreation while a dialog is open.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.BaseContentFragment;
import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;
import ir.tallabex.parents.ui.fragment.recycler.BrowserConfigListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.FragmentNavigator;
import unnamed.UrlWhiteItem;
import unnamed.UrlWhiteList;

/** The child's browser URL whitelist, through the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BrowserConfigJobTest {

    static final String PARENT = "9121234567";
    static final String CHILD = "9121111111";

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own
     * StubServerRule and starts from a fresh server.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Registers and verifies PARENT on the server, unlocks the app for it and starts it on the child list. */
    static MainActivity loggedIn(StubServerRule stub) throws IOException {
        stub.registerParent(PARENT);
        MainActivity activity = StubServerRule.startLoggedIn(PARENT);
        // Waits for the child list to be the active fragment, so that screens pushed afterwards
        // land on top of it.
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) instanceof ChildListContentFragment);
        return activity;
    }

    /**
     * These are the arguments a config screen reads its child from: CHILD under
     * BUNDLE_KEY_PHONE_NUMBER, the same key the hub's tiles fill, as ConfigReportJobTest checks.
     */
    static Bundle child() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_PHONE_NUMBER", CHILD);
        return args;
    }

    /** Starts a config screen as the child's hub does and returns its list fragment once that is there. */
    static Fragment open(MainActivity activity, BaseContentFragment screen, int listId) {
        FragmentNavigator.startFragment(activity, screen);
        // The list is a child fragment that the screen adds itself, so findFragmentById on the
        // screen's child manager stays null until then. Waiting for both the resume and the list
        // keeps callers from touching a half-built screen.
        idleUntil(() -> screen.isResumed() && screen.getChildFragmentManager().findFragmentById(listId) != null);
        return screen.getChildFragmentManager().findFragmentById(listId);
    }

    /** The shown row whose text view textId reads text, or null. */
    static View row(Fragment list, int textId, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled off screen
        // is not found. The tall h1000dp qualifier on the class leaves room for the whole list.
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.innerRecyclerView);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = (TextView) recycler.getChildAt(i).findViewById(textId);
            // Rows whose layout lacks textId are skipped rather than failing the compare.
            if (view != null && text.equals(view.getText().toString())) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    static Dialog dialog(FragmentManager manager, String tag) {
        // The fragment found under the tag must be a DialogFragment, or the cast fails.
        idleUntil(() -> manager.findFragmentByTag(tag) != null);
        return ((DialogFragment) manager.findFragmentByTag(tag)).getDialog();
    }

    private static void pickTime(MainActivity activity, View slot, int hour, int minute) {
        // The slot's click shows the picker, and updateTime followed by the positive button
        // delivers the time as a user would.
        slot.performClick();
        TimePickerDialog picker = (TimePickerDialog) dialog(activity.getSupportFragmentManager(), "time-picker");
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the old picker to leave keeps the next pickTime call from finding the
        // dismissed dialog under the same tag.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("time-picker") == null);
    }

    @Test
    public void addTwoDeleteOneSaveAndReadBack() throws IOException {
        MainActivity activity = loggedIn(stub);
        BrowserConfigContentFragment screen = BrowserConfigContentFragment.newInstance(child());
        BrowserConfigListFragment list = (BrowserConfigListFragment) open(activity, screen, R.id.configRecycler);
        // Nothing stored yet: the addresses of suggest/web_url.txt are offered in the list.
        idleUntil(() -> row(list, R.id.whitelist_item_title, "www.wikipedia.org") != null);
        // Once one suggestion has been bound the list is loaded, so the other can be asserted at
        // once.
        assertNotNull(row(list, R.id.whitelist_item_title, "www.google.com"));

        // An empty address is refused; a typed one is added.
        screen.getView().findViewById(R.id.fab).performClick();
        Dialog add = dialog(activity.getSupportFragmentManager(), "AddEditConfigDialog");
        // Saving with the field empty leaves the dialog open and sets url_is_not_valid as the
        // error of the address layout.
        add.findViewById(R.id.save).performClick();
        assertTrue(add.isShowing());
        assertEquals(activity.getString(R.string.url_is_not_valid),
                ((TextInputLayout) add.findViewById(R.id.server_address_text_input_layout)).getError().toString());
        ((TextView) add.findViewById(R.id.server_address_edittext)).setText("www.example.org");
        add.findViewById(R.id.save).performClick();
        idleUntil(() -> row(list, R.id.whitelist_item_title, "www.example.org") != null);
        // The added address is an unsaved change: leaving asks first.
        assertNull(screen.canNavigateBack());
        // canNavigateBack returning null means the screen did not let go and showed the "Alert"
        // dialog instead. Dismissing it keeps the test on the screen.
        dialog(activity.getSupportFragmentManager(), "Alert").dismiss();

        // Its clock allows it from 8:30 to 12:00.
        row(list, R.id.whitelist_item_title, "www.example.org").findViewById(R.id.whitelist_item_action).performClick();
        // Going through dialog() makes sure the constraints fragment exists before its view is
        // taken.
        dialog(activity.getSupportFragmentManager(), "add-time-constraints");
        View constraints = activity.getSupportFragmentManager().findFragmentByTag("add-time-constraints").getView();
        pickTime(activity, constraints.findViewById(R.id.first_row).findViewById(R.id.start_container), 8, 30);
        pickTime(activity, constraints.findViewById(R.id.first_row).findViewById(R.id.end_container), 12, 0);
        constraints.findViewById(R.id.commit).performClick();

        // A suggestion is deleted only once the delete button confirms it.
        row(list, R.id.whitelist_item_title, "www.wikipedia.org").findViewById(R.id.item_icon).performClick();
        // The dialog's save button closes it without deleting; only delete2 removes the row, as
        // the checks that follow show.
        dialog(list.getFragmentManager(), "DeleteConfirmDialogFragment").findViewById(R.id.save).performClick();
        idleUntil(() -> list.getFragmentManager().findFragmentByTag("DeleteConfirmDialogFragment") == null);
        assertNotNull(row(list, R.id.whitelist_item_title, "www.wikipedia.org"));
        row(list, R.id.whitelist_item_title, "www.wikipedia.org").findViewById(R.id.item_icon).performClick();
        dialog(list.getFragmentManager(), "DeleteConfirmDialogFragment").findViewById(R.id.delete2).performClick();
        idleUntil(() -> row(list, R.id.whitelist_item_title, "www.wikipedia.org") == null);

        screen.getView().findViewById(R.id.save_config).performClick();
        // Checked right after the click and before any idling, so it shows the state while the
        // save is still outstanding.
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.progress_bar).getVisibility());
        String saved = activity.getString(R.string.config_saved_successfully);
        idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar is hidden again once the saved toast has appeared.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.progress_bar).getVisibility());

        AtomicReference<UrlWhiteList> read = new AtomicReference<>();
        // Reads what the server stored through the screen's own service; the error callback turns
        // a failed read into an AssertionError.
        screen.browserConfigService.getBrowse(CHILD, this, read::set, error -> {
            throw new AssertionError(error.getMessage());
        });
        idleUntil(() -> read.get() != null);
        List<String> urls = new ArrayList<>();
        for (UrlWhiteItem item : read.get().getWhiteList()) {
            urls.add(item.getUrl());
        }
        assertEquals(Arrays.asList("www.google.com", "www.khanacademy.org", "www.nationalgeographic.com", "www.example.org"), urls);
        // A suggestion that was given no clock is stored without constraints.
        assertNull(read.get().getWhiteList().get(0).getConstraints());
        UrlWhiteItem typed = read.get().getWhiteList().get(3);
        // Times are stored as seconds since midnight: 8:30 is 8 * 3600 + 30 * 60 = 30600, and
        // 12:00 is 12 * 3600 = 43200.
        assertEquals(Integer.valueOf(8 * 3600 + 30 * 60), typed.getConstraints().get(0).getFrom());
        assertEquals(Integer.valueOf(12 * 3600), typed.getConstraints().get(0).getTo());
    }

    @Test
    public void saveWithNoListLoadedIsRefused() throws IOException {
        MainActivity activity = loggedIn(stub);
        Bundle unknownChild = new Bundle();
        // A number other than CHILD, for which no list loads here, so save has nothing to send.
        unknownChild.putString("BUNDLE_KEY_PHONE_NUMBER", "9129999999");
        BrowserConfigContentFragment screen = BrowserConfigContentFragment.newInstance(unknownChild);
        open(activity, screen, R.id.configRecycler);
        screen.getView().findViewById(R.id.save_config).performClick();
        // The refusal is immediate: the progress bar never shows and cannot_change_now is the
        // latest toast.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.progress_bar).getVisibility());
        assertEquals(activity.getString(R.string.cannot_change_now), ShadowToast.getTextOfLatestToast());
    }

    /** The system recreates the activity while the add dialog is open: the dialog closes rather than crash on save. */
    @Test
    public void recreationClosesTheAddDialog() throws IOException {
        stub.registerParent(PARENT);
        // Uses a controller rather than a started activity, so the test can recreate the activity
        // later.
        ActivityController<MainActivity> controller = StubServerRule.loggedInController(PARENT);
        MainActivity activity = controller.get();
        BrowserConfigContentFragment screen = BrowserConfigContentFragment.newInstance(child());
        open(activity, screen, R.id.configRecycler);
        screen.getView().findViewById(R.id.fab).performClick();
        dialog(activity.getSupportFragmentManager(), "AddEditConfigDialog");

        // recreate takes the activity through destroy and create, as on a configuration change.
        // The assertion then shows the add dialog fragment is not brought back.
        MainActivity recreated = controller.recreate().get();
        idleUntil(() -> FragmentNavigator.getActiveFragment(recreated) != null);
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("AddEditConfigDialog"));
    }
}
