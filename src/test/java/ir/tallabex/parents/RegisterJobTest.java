/*
 * Drives parent registration through the real MainActivity screens against a local StubServer,
 * then checks which screen a restart opens. The static helpers start the activity and poll the
 * main looper until a wanted fragment is active. They then type into or click views of whichever
 * fragment FragmentNavigator reports as active, so each helper acts on the current screen and must
 * follow a waitFor for the screen it expects. register chains the same steps without checks. The
 * test walks them by hand to also check validation, the request log, the resend countdown and the
 * saved registration.
 */
package ir.tallabex.parents;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;
import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;
import ir.tallabex.parents.ui.fragment.content.RegisterCodeContentFragment;
import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;
import ir.tallabex.parents.ui.fragment.content.SignUpContentFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CoreHolder;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;

/** Register a phone, verify the code, set a password, through the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * Ten digits, so InputValidator accepts it; the server also holds the verification pin under
     * this number.
     */
    static final String PHONE = "9121234567";

    /**
     * A new rule per test starts a new server and clears the app statics afterwards, so each test
     * begins with an empty request log and a fresh install.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Idles until some fragment is active, because every other helper dereferences the active
     * fragment's view and would fail on null.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) != null);
        return activity;
    }

    /**
     * Polls until the active fragment is an instance of screen; idleUntil fails the test if that
     * screen does not show within its ten-second limit.
     */
    static void waitFor(MainActivity activity, Class<?> screen) {
        idleUntil(() -> screen.isInstance(FragmentNavigator.getActiveFragment(activity)));
    }

    /**
     * The id is looked up in the active fragment only, so calling this before the expected screen
     * is active fails on a null view or writes to the wrong screen.
     */
    static void type(MainActivity activity, int id, String text) {
        ((TextView) FragmentNavigator.getActiveFragment(activity).getView().findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once, but any server answer arrives later, so a waitFor or
     * idleUntil must follow.
     */
    static void click(MainActivity activity, int id) {
        FragmentNavigator.getActiveFragment(activity).getView().findViewById(id).performClick();
    }

    /**
     * String.valueOf turns an absent error into "null", so a missing message fails an equality
     * check instead of throwing.
     */
    static String error(MainActivity activity, int layoutId) {
        return String.valueOf(((TextInputLayout) FragmentNavigator.getActiveFragment(activity).getView().findViewById(layoutId)).getError());
    }

    /** Walks register, code and sign-up from a fresh install to the child list. */
    static MainActivity register(StubServerRule stub, String password) {
        MainActivity activity = start();
        waitFor(activity, RegisterContentFragment.class);
        type(activity, R.id.fragment_register_phone_text_box, PHONE);
        click(activity, R.id.primary_button);
        waitFor(activity, RegisterCodeContentFragment.class);
        // The code is read from the server, which holds the pin it issued for this number.
        type(activity, R.id.fragment_verification_code_code_edit_text, stub.server.pinFor(PHONE));
        click(activity, R.id.primary_button);
        waitFor(activity, SignUpContentFragment.class);
        type(activity, R.id.fragment_signup_password_edit_text, password);
        // Both fields get the same text so the sign-up screen's confirmation matches.
        type(activity, R.id.fragment_signup_confirm_edit_text, password);
        click(activity, R.id.primary_button);
        waitFor(activity, ChildListContentFragment.class);
        return activity;
    }

    /** A process restart: the application starts again on the preferences the last run left. */
    static void restartApp() {
        // The statics are cleared before onCreate so the core objects are rebuilt, and the unlock
        // state checked afterwards can only come from what was stored.
        StubServerRule.resetAppStatics();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void registerVerifySignUpThenRestartOpensLogin() throws Exception {
        // The controller is kept, unlike in start, so the test can pause and resume this activity
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idleUntil(() -> FragmentNavigator.getActiveFragment(activity) != null);
        assertEquals(RegisterContentFragment.class, FragmentNavigator.getActiveFragment(activity).getClass());

        // A number InputValidator refuses is not sent.
        type(activity, R.id.fragment_register_phone_text_box, "12");
        click(activity, R.id.primary_button);
        assertEquals(activity.getString(R.string.phone_number_validation_message),
                error(activity, R.id.fragment_register_phone_layout));
        // An empty log proves the refused number never reached the server.
        assertEquals(0, stub.server.requestLog().size());

        type(activity, R.id.fragment_register_phone_text_box, PHONE);
        click(activity, R.id.primary_button);
        waitFor(activity, RegisterCodeContentFragment.class);
        // Each log entry is method, path and status, so this shows exactly one registration
        // request, answered with 200.
        assertEquals("[PUT /v1/role/parent 200]", stub.server.requestLog().toString());

        // Resend is clickable only once its two-minute countdown has run out; it asks for a new code.
        View resend = FragmentNavigator.getActiveFragment(activity).getView()
                .findViewById(R.id.fragment_verification_code_resend_button);
        assertFalse(resend.isClickable());
        // Leaving the app and coming back does not stop the countdown.
        controller.pause().resume();
        // The pause and resume just before prove the countdown survives the lifecycle. Idling two
        // minutes of looper time then runs its posted ticks to the end.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        // The button showing the resend label again means the countdown finished.
        assertEquals(activity.getString(R.string.resend_button_text), ((TextView) resend).getText().toString());
        resend.performClick();
        // A second log entry means the resend request went out, so the pin read next is the one
        // the server holds after it.
        idleUntil(() -> stub.server.requestLog().size() == 2);

        type(activity, R.id.fragment_verification_code_code_edit_text, stub.server.pinFor(PHONE));
        click(activity, R.id.primary_button);
        waitFor(activity, SignUpContentFragment.class);
        // The default is empty, so a missing registration fails the comparison instead of
        // returning null.
        assertEquals(PHONE, CoreHolder.getCoreObjectsHolder().getPreferences()
                .getString(ParentPreferences.KEY_REGISTRATION, ""));

        type(activity, R.id.fragment_signup_password_edit_text, "secret");
        type(activity, R.id.fragment_signup_confirm_edit_text, "secret");
        click(activity, R.id.primary_button);
        waitFor(activity, ChildListContentFragment.class);

        restartApp();
        // On the rebuilt application the stored registration and password remain, but the session
        // is locked, so login must show.
        waitFor(start(), LoginContentFragment.class);
        assertFalse(CoreHolder.getCoreObjectsHolder().getAuthManager().isPasswordUnlocked());
    }
}
