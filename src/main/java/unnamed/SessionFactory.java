/*
 * Creates a Session from the current ParentPreferences and runs the Session members injector on
 * it, so callers receive an object whose context is already set.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Every get() builds a new Session. In AppComponent this factory is wrapped by ScopedProvider.create.
 */
public final class SessionFactory implements Factory<Session> {
    private final MembersInjector<Session> membersInjector;

    private final Provider<ParentPreferences> preferencesProvider;

    public SessionFactory(MembersInjector<Session> membersInjector,
                          Provider<ParentPreferences> preferencesProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }
    @Override
    public Session get() {
        // MembersInjectors.injectMembers applies the injector and returns the same Session, so
        // construction and field injection happen in one expression.
        return MembersInjectors.injectMembers(
                membersInjector, new Session(preferencesProvider.get())
        );
    }

    public static Factory<Session> create(MembersInjector<Session> membersInjector,
                                          Provider<ParentPreferences> preferencesProvider) {
        return new SessionFactory(membersInjector, preferencesProvider);
    }
}
