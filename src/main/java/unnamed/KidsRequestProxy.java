package unnamed;

import android.content.Context;

/**
 * Sets context2 on a PreferenceStore from the given provider.
 */
public final class KidsRequestProxy implements MembersInjector2<PreferenceStore> {
    private final ScreenSizeProviderMembersInjector<Context> queue;

    public KidsRequestProxy(ScreenSizeProviderMembersInjector<Context> queue) {
        // This check runs only when Java assertions are enabled.
        assert queue != null;
        this.queue = queue;
    }

    public static MembersInjector2<PreferenceStore> create(ScreenSizeProviderMembersInjector<Context> queue) {
        return new KidsRequestProxy(queue);
    }

    @Override
    public void injectMembers(PreferenceStore instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new value from the provider is taken for each injected instance.
        instance.context2 = queue.get();
    }

}
