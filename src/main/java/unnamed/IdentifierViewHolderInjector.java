package unnamed;

import android.content.Context;

/**
 * Sets the context field on a IdentifierViewHolder from the provider. A null instance throws
 * NullPointerException.
 */
public final class IdentifierViewHolderInjector implements MembersInjector2<IdentifierViewHolder> {
    private final ScreenSizeProviderMembersInjector<Context> authorizationManagerProvider;

    public IdentifierViewHolderInjector(ScreenSizeProviderMembersInjector<Context> authorizationManagerProvider) {
        // This check runs only when Java assertions are enabled.
        assert authorizationManagerProvider != null;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    public static MembersInjector2<IdentifierViewHolder> create(ScreenSizeProviderMembersInjector<Context> authorizationManagerProvider) {
        return new IdentifierViewHolderInjector(authorizationManagerProvider);
    }

    @Override
    public void injectMembers(IdentifierViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = authorizationManagerProvider.get();
    }
}
