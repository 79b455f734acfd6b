/*
 * Fills an AppSessionHolder's session and settings fields from two providers. AppComponent builds
 * it from the scoped session and settings providers, so every holder it fills within one component
 * gets the same two objects.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComponentHolderMembersInjector implements MembersInjector<AppSessionHolder> {
    private final Provider<Session> sessionProvider;
    private final Provider<ParentPreferences> settingsProvider;

    public ComponentHolderMembersInjector(Provider<Session> sessionProvider, Provider<ParentPreferences> settingsProvider) {
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<AppSessionHolder> create(Provider<Session> sessionProvider, Provider<ParentPreferences> settingsProvider) {
        return new ComponentHolderMembersInjector(sessionProvider, settingsProvider);
    }

    @Override
    public void injectMembers(AppSessionHolder instance) {
        // A null target fails with NullPointerException before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.session = sessionProvider.get();
        instance.settings = settingsProvider.get();
    }
}
