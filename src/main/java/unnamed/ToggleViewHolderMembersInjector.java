package unnamed;

import android.content.Context;

/**
 * Sets context2 on a ToggleViewHolder from the given provider.
 */
public final class ToggleViewHolderMembersInjector implements MembersInjector2<ToggleViewHolder> {
    private final ScreenSizeProviderMembersInjector<Context> queue;

    public ToggleViewHolderMembersInjector(ScreenSizeProviderMembersInjector<Context> queue) {
        // This check runs only when Java assertions are enabled.
        assert queue != null;
        this.queue = queue;
    }

    public static MembersInjector2<ToggleViewHolder> create(ScreenSizeProviderMembersInjector<Context> queue) {
        return new ToggleViewHolderMembersInjector(queue);
    }

    @Override
    public void injectMembers(ToggleViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new value from the provider is taken for each injected instance.
        instance.context2 = queue.get();
    }

}
