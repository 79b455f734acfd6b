package unnamed;

import android.content.Context;

/**
 * Sets the context field on a KidsRequestProxyFactory from the provider. A null instance throws
 * NullPointerException.
 */
public final class KidsRequestProxyMembersInjector implements MembersInjector2<KidsRequestProxyFactory> {
    private final ScreenSizeProviderMembersInjector<Context> authorizationManagerProvider;

    public KidsRequestProxyMembersInjector(ScreenSizeProviderMembersInjector<Context> authorizationManagerProvider) {
        // This check runs only when Java assertions are enabled.
        assert authorizationManagerProvider != null;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    public static MembersInjector2<KidsRequestProxyFactory> create(ScreenSizeProviderMembersInjector<Context> authorizationManagerProvider) {
        return new KidsRequestProxyMembersInjector(authorizationManagerProvider);
    }

    @Override
    public void injectMembers(KidsRequestProxyFactory instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = authorizationManagerProvider.get();
    }
}
