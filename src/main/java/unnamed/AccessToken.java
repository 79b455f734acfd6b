package unnamed;

import android.content.Context;

/**
 * Sets the context field on a ReportPayload from the provider.
 */
public final class AccessToken implements MembersInjector2<ReportPayload> {

    private final ScreenSizeProviderMembersInjector<Context> contextProvider;


    public AccessToken(ScreenSizeProviderMembersInjector<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector2<ReportPayload> create(ScreenSizeProviderMembersInjector<Context> contextProvider) {
        return new AccessToken(contextProvider);
    }

    @Override
    public void injectMembers(ReportPayload instance) {
        // A null instance throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();


    }

}
