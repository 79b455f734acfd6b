/*
 * Dagger members injector that sets ToggleViewHolder.context on each injectMembers call. It calls
 * get() on its Provider each time, so any reuse of one Context depends on that provider.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets context on a ToggleViewHolder from the given provider.
 */
public final class ToggleViewHolderMembersInjector implements MembersInjector<ToggleViewHolder> {
    private final Provider<Context> contextProvider;

    public ToggleViewHolderMembersInjector(Provider<Context> contextProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider shows up as a
        // NullPointerException in injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ToggleViewHolder> create(Provider<Context> contextProvider) {
        return new ToggleViewHolderMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(ToggleViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }

}
