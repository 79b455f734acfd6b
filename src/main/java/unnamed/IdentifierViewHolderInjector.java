/*
 * Dagger members injector for IdentifierViewHolder: create wraps a Context provider, and each
 * injectMembers call asks that provider for a Context again.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the context field on a IdentifierViewHolder from the provider. A null instance throws
 * NullPointerException.
 */
public final class IdentifierViewHolderInjector implements MembersInjector<IdentifierViewHolder> {
    private final Provider<Context> contextProvider;

    public IdentifierViewHolderInjector(Provider<Context> contextProvider) {
        // The check runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with NullPointerException at get() during injection.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<IdentifierViewHolder> create(Provider<Context> contextProvider) {
        return new IdentifierViewHolderInjector(contextProvider);
    }

    @Override
    public void injectMembers(IdentifierViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
