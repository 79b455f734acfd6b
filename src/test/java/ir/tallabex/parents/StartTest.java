/*
 * Checks which screen MainActivity opens first for each stored state, and how the application's
 * crash handler behaves. startScreen builds the activity, idles once and returns the active
 * fragment's class. The tests set preferences or the auth manager through CoreHolder first, and
 * the rule resets those statics after each test. The crash test installs a recording handler,
 * restarts the application over it and checks that a crash shows a toast, logs an error and
 * reaches the recorded handler.
 */
package ir.tallabex.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import ir.tallabex.parents.ui.activity.MainActivity;
import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;
import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;
import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthorizationManager;
import unnamed.CoreHolder;
import unnamed.FragmentNavigator;
import unnamed.ParentPreferences;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * A single idle must be enough for a fragment to become active; otherwise getActiveFragment
     * gives null and getClass throws.
     */
    private Class<?> startScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentNavigator.getActiveFragment(activity).getClass();
    }

    private AuthorizationManager registerWithPassword() {
        // setPassword leaves the session unlocked, which is why the logged-in case needs nothing
        // more and the locked case calls lock.
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.KEY_REGISTRATION, "9121234567");
        AuthorizationManager session = CoreHolder.getCoreObjectsHolder().getAuthManager();
        session.setPassword("secret");
        return session;
    }

    @Test
    public void freshInstallOpensRegister() {
        assertEquals(RegisterContentFragment.class, startScreen());
    }

    @Test
    public void unknownLanguageInPreferencesFallsBackToFarsi() {
        PreferenceStore preferences = CoreHolder.getCoreObjectsHolder().getPreferences();
        // "de" is not a language the app keeps, so starting must overwrite it with "fa".
        preferences.saveString(PreferenceStore.unversionedLanguageKey, "de");
        assertEquals(RegisterContentFragment.class, startScreen());
        assertEquals("fa", preferences.getString(PreferenceStore.unversionedLanguageKey, null));
    }

    @Test
    public void registeredButLockedOpensLogin() {
        registerWithPassword().lock();
        assertEquals(LoginContentFragment.class, startScreen());
    }

    @Test
    public void loggedInOpensChildList() {
        registerWithPassword();
        assertEquals(ChildListContentFragment.class, startScreen());
    }

    @Test
    public void crashIsShownLoggedAndHandedOn() throws InterruptedException {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Set before the restart so the application's handler takes this recording one as the
        // handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            // The app starts anew over the handler the process had before it.
            StubServerRule.resetAppStatics();
            ((ApplicationLauncher) RuntimeEnvironment.getApplication()).onCreate();
            RuntimeException crash = new RuntimeException("boom");
            // The app's handler is called directly on the test thread, which runs the main looper,
            // so it can show a toast.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            // The toast is application_error_occurred formatted with the exception's message.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.application_error_occurred, "boom"),
                    ShadowToast.getTextOfLatestToast());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TallabexApplicationLauncher");
            // Only the last entry under the tag is checked, since the tag can hold earlier
            // entries.
            ShadowLog.LogItem logged = logs.get(logs.size() - 1);
            assertEquals(Log.ERROR, logged.type);
            assertSame(crash, logged.throwable);
            // Exactly one entry means the crash was passed on once.
            assertEquals(List.of(crash), handedOn);

            // A thread with no message loop shows no toast, but its crash is still logged and handed on.
            RuntimeException workerCrash = new RuntimeException("worker");
            // The worker has no handler of its own, so Java sends its exception to the default
            // handler on that thread before it ends; after join the log entry is already there.
            Thread worker = new Thread(() -> {
                throw workerCrash;
            });
            worker.start();
            worker.join();
            logs = ShadowLog.getLogsForTag("TallabexApplicationLauncher");
            assertSame(workerCrash, logs.get(logs.size() - 1).throwable);
            assertEquals(List.of(crash, workerCrash), handedOn);
        } finally {
            // Restored even when an assertion fails, so later tests in the same JVM do not report
            // to this list.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
