/*
 * Dagger members injector that sets RequestProxy.authorizationManager from the provider, asking
 * the provider for a value on every injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RequestProxyMembersInjector implements MembersInjector<RequestProxy> {

    private final Provider<AuthorizationManager> authManagerProvider;

    public RequestProxyMembersInjector(
            Provider<AuthorizationManager> authManagerProvider) {
        // This check runs only when JVM assertions are enabled, so otherwise a null provider shows
        // up only later, in injectMembers.
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
    }

    public static MembersInjector<RequestProxy> create(
            Provider<AuthorizationManager> authManagerProvider) {
        return new RequestProxyMembersInjector(authManagerProvider);
    }


    @Override
    public void injectMembers(RequestProxy instance) {
        // Fails fast with a descriptive message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.authorizationManager = authManagerProvider.get();
    }
}
