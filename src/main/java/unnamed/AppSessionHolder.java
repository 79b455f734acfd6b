/*
 * Supplies the core holder's auth manager and preferences from a Session and ParentPreferences
 * that ComponentHolderMembersInjector sets.
 */
package unnamed;

public class AppSessionHolder extends CoreHolder.CoreObjectsHolder {

    Session session;
    ParentPreferences settings;

    @Override
    public AuthorizationManager getAuthManager() {
        return session;
    }

    @Override
    public PreferenceStore getPreferences() {
        return settings;
    }
}
