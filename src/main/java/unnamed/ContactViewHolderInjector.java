package unnamed;

import android.content.Context;

/**
 * Sets the context field on a ContactViewHolder from the provider.
 */
public final class ContactViewHolderInjector implements MembersInjector2<ContactViewHolder> {

    private final ScreenSizeProviderMembersInjector<Context> contextProvider;


    public ContactViewHolderInjector(ScreenSizeProviderMembersInjector<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector2<ContactViewHolder> create(ScreenSizeProviderMembersInjector<Context> contextProvider) {
        return new ContactViewHolderInjector(contextProvider);
    }

    @Override
    public void injectMembers(ContactViewHolder instance) {
        // A null instance throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();


    }

}
