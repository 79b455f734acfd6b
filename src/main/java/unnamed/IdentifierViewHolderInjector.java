package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the context field on a IdentifierViewHolder from the provider. A null instance throws
 * NullPointerException.
 */
public final class IdentifierViewHolderInjector implements MembersInjector<IdentifierViewHolder> {
    private final Provider<Context> authorizationManagerProvider;

    public IdentifierViewHolderInjector(Provider<Context> authorizationManagerProvider) {
        // This check runs only when Java assertions are enabled.
        assert authorizationManagerProvider != null;
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    public static MembersInjector<IdentifierViewHolder> create(Provider<Context> authorizationManagerProvider) {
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
