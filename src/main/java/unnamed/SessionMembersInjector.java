/*
 * Sets a Session's context field from the context provider. SessionFactory applies it to each
 * Session it constructs, right after construction.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionMembersInjector implements MembersInjector<Session> {
    private final Provider<Context> contextProvider;

    public SessionMembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<Session> create(Provider<Context> contextProvider) {
        return new SessionMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(Session instance) {
        // A null Session is rejected before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
