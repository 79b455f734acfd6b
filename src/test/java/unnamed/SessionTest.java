/*
 * Checks password handling: there is no password before setPassword, and after lock only the right
 * password unlocks. The stored admin pass never contains the plain text. A new Session on the same
 * preferences starts locked, yet still recognises the password.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.tallabex.parents.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void passwordIsKeptHashedAndChecked() {
        AuthorizationManager session = CoreHolder.getCoreObjectsHolder().getAuthManager();
        ParentPreferences preferences = (ParentPreferences) CoreHolder.getCoreObjectsHolder().getPreferences();
        assertFalse(session.hasPassword());

        session.setPassword("s3cret");
        session.lock();
        assertFalse(session.isPasswordUnlocked());
        assertFalse(session.verifyAndUnlock("wrong"));
        assertTrue(session.verifyAndUnlock("s3cret"));
        assertTrue(session.isPasswordUnlocked());
        assertFalse(preferences.getString(PreferenceStore.unversionedAdminPassKey, "").contains("s3cret"));

        Session restarted = new Session(preferences);
        assertTrue(restarted.hasPassword());
        assertFalse(restarted.isPasswordUnlocked());
        assertFalse(restarted.matchesPassword("wrong"));
        assertTrue(restarted.verifyAndUnlock("s3cret"));
    }
}
