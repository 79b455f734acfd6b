/*
 * Checks password login for a parent registered through RegisterJobTest's register helper, driving
 * the screens with that class's click, type, waitFor and error helpers. logOut and logIn wrap the
 * two screen steps. They are combined into a refused-then-accepted login, and into a password
 * change after which only the new password works.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.RegisterJobTest.click;
import static ir.tallabex.parents.RegisterJobTest.error;
import static ir.tallabex.parents.RegisterJobTest.register;
import static ir.tallabex.parents.RegisterJobTest.type;
import static ir.tallabex.parents.RegisterJobTest.waitFor;
import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.widget.TextView;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.ChangePassContentFragment;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;
import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CoreHolder;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;

/** Log in, log out and change the password of a parent registered through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /** The child list's clearButton: locked again, back stack emptied, login shown, registration kept. */
    private static void logOut(MainActivity activity) {
        click(activity, R.id.clearButton);
        waitFor(activity, LoginContentFragment.class);
        assertFalse(CoreHolder.getCoreObjectsHolder().getAuthManager().isPasswordUnlocked());
        assertEquals(1, FragmentNavigator.getBackStackCount(activity));
        // The "" default means a missing registration fails the compare against PHONE.
        assertEquals(RegisterJobTest.PHONE, CoreHolder.getCoreObjectsHolder().getPreferences()
                .getString(ParentPreferences.KEY_REGISTRATION, ""));
    }

    /** Types the password on the login screen and waits for the child list or the refusal. */
    private static void logIn(MainActivity activity, String password, boolean accepted) {
        type(activity, R.id.password_input, password);
        click(activity, R.id.login);
        if (accepted) {
            waitFor(activity, ChildListContentFragment.class);
        } else {
            // A refusal leaves the login screen up and sets wrong_password as the error of
            // password_layout.
            idleUntil(() -> activity.getString(R.string.wrong_password).equals(error(activity, R.id.password_layout)));
        }
    }

    @Test
    public void logInRefusedThenRight() {
        MainActivity activity = register(stub, "secret");
        logOut(activity);
        logIn(activity, "wrong", false);
        // The field still holds the refused password here, so its left drawable is shown.
        TextView field = FragmentNavigator.getActiveFragment(activity).getView().findViewById(R.id.password_input);
        // The eye goes with the last letter, and a tap where it stood does not bring it back.
        assertNotNull(field.getCompoundDrawables()[0]);
        field.setText("");
        // An ACTION_DOWN at x 4, y 4, near the left edge where the drawable was, with down and
        // event times of 0.
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, 4, 0));
        assertNull(field.getCompoundDrawables()[0]);
        logIn(activity, "secret", true);
        // After an accepted login, the field that held the password is empty.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void changedPasswordReplacesTheOld() {
        MainActivity activity = register(stub, "secret");
        click(activity, R.id.changePass);
        waitFor(activity, ChangePassContentFragment.class);
        type(activity, R.id.oldPassword, "secret");
        type(activity, R.id.firstNewPassword, "fresh");
        type(activity, R.id.secondNewPassword, "fresh");
        // Saving the change returns to the child list.
        click(activity, R.id.regButton);
        waitFor(activity, ChildListContentFragment.class);

        logOut(activity);
        // On the same login screen, the old password is refused first and then the new one is
        // accepted.
        logIn(activity, "secret", false);
        logIn(activity, "fresh", true);
    }
}
