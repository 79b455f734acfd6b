package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets context on a ToggleViewHolder from the given provider.
 */
public final class ToggleViewHolderMembersInjector implements MembersInjector<ToggleViewHolder> {
    private final Provider<Context> queue;

    public ToggleViewHolderMembersInjector(Provider<Context> queue) {
        // This check runs only when Java assertions are enabled.
        assert queue != null;
        this.queue = queue;
    }

    public static MembersInjector<ToggleViewHolder> create(Provider<Context> queue) {
        return new ToggleViewHolderMembersInjector(queue);
    }

    @Override
    public void injectMembers(ToggleViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new value from the provider is taken for each injected instance.
        instance.context = queue.get();
    }

}
