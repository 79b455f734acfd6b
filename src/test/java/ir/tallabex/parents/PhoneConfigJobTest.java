/*
 * Drives the child's phone and SMS contact whitelist screen the way BrowserConfigJobTest does,
 * reusing its login, screen-opening, row and dialog helpers. Contacts serves the device's contact
 * data, so the number field's pick flow has a result to read. The test adds one contact by hand
 * and one from the picker, saves, then reads the list back through the screen's policyService. It
 * checks the names, the numbers and their order.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.BrowserConfigJobTest.CHILD;
import static ir.tallabex.parents.BrowserConfigJobTest.child;
import static ir.tallabex.parents.BrowserConfigJobTest.dialog;
import static ir.tallabex.parents.BrowserConfigJobTest.loggedIn;
import static ir.tallabex.parents.BrowserConfigJobTest.open;
import static ir.tallabex.parents.BrowserConfigJobTest.row;
import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.widget.TextView;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.PhoneConfigContentFragment;
import ir.tallabex.parents.ui.fragment.recycler.PhoneSmsConfigListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.WhiteListConfig;
import unnamed.WhiteListEntry;

/** The child's phone and SMS contact whitelist, through the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PhoneConfigJobTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /** The phone's contacts as the picker's result reads them: one contact with an international number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row with the display name and number columns,
            // whatever the uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"Uncle", "+98 912 555 6666"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created; the write methods below change
            // nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addByHandAndFromContactsSaveAndReadBack() throws IOException {
        // Registered under ContactsContract.AUTHORITY, so resolver queries for contact uris in
        // this test reach Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        MainActivity activity = loggedIn(stub);
        PhoneConfigContentFragment screen = PhoneConfigContentFragment.newInstance(child());
        PhoneSmsConfigListFragment list = (PhoneSmsConfigListFragment) open(activity, screen, R.id.list_container);
        // Nothing stored yet: the numbers of suggest/phone_number.txt are offered, and cannot be deleted.
        idleUntil(() -> row(list, R.id.blacklist_item_name, "110") != null);
        // The refusal comes before any dialog, so nothing is added under the confirm dialog's tag.
        row(list, R.id.blacklist_item_name, "110").findViewById(R.id.item_icon).performClick();
        assertEquals(activity.getString(R.string.protected_number_cannot_delete), ShadowToast.getTextOfLatestToast());
        assertNull(list.getFragmentManager().findFragmentByTag("DeleteConfirmDialogFragment"));

        // A contact typed by hand.
        screen.getView().findViewById(R.id.fab).performClick();
        Dialog add = dialog(activity.getSupportFragmentManager(), "PhoneAddEditConfigDialog");
        ((TextView) add.findViewById(R.id.etvPhoneNumber)).setText("9123334444");
        ((TextView) add.findViewById(R.id.etvName)).setText("Grandma");
        // btnSave adds the row, which the wait below finds by its number.
        add.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> row(list, R.id.blacklist_item_name, "9123334444") != null);

        // A contact picked from the phone's contacts through the number field's left icon.
        screen.getView().findViewById(R.id.fab).performClick();
        add = dialog(activity.getSupportFragmentManager(), "PhoneAddEditConfigDialog");
        TextView number = (TextView) add.findViewById(R.id.etvPhoneNumber);
        long now = SystemClock.uptimeMillis();
        // A down touch at x 1, y 1, on the field's left side, where the icon sits.
        number.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The pick intent the screen started for a result is handed straight back with the picked
        // contact's uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        // The picked "+98 912 555 6666" is stored as "9125556666", with the spaces dropped and the
        // +98 prefix cut.
        assertEquals("9125556666", number.getText().toString());
        assertEquals("Uncle", ((TextView) add.findViewById(R.id.etvName)).getText().toString());
        add.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> row(list, R.id.blacklist_item_name, "9125556666") != null);

        // Save sends the whole list for CHILD, suggestions and additions alike.
        screen.getView().findViewById(R.id.save_config).performClick();
        String saved = activity.getString(R.string.config_saved_successfully);
        idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));

        AtomicReference<WhiteListConfig> read = new AtomicReference<>();
        // Reads back through the screen's own policyService; a failed read becomes an
        // AssertionError.
        screen.policyService.getContact(CHILD, this, read::set, error -> {
            throw new AssertionError(error.getMessage());
        });
        idleUntil(() -> read.get() != null);
        List<String> stored = new ArrayList<>();
        for (WhiteListEntry entry : read.get().getWhiteList()) {
            stored.add(entry.getName() + " " + entry.getNumber());
        }
        // Suggestions come first with their stored names, then the additions in the order they
        // were made.
        assertEquals(Arrays.asList("Police 110", "Emergency 115", "Fire 125", "Grandma 9123334444", "Uncle 9125556666"), stored);
    }
}
