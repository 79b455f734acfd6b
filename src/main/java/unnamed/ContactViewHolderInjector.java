/*
 * Dagger members injector that fills ContactViewHolder.context from a Provider on each
 * injectMembers call; create is a factory form of the constructor.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the context field on a ContactViewHolder from the provider.
 */
public final class ContactViewHolderInjector implements MembersInjector<ContactViewHolder> {

    private final Provider<Context> contextProvider;


    public ContactViewHolderInjector(Provider<Context> contextProvider) {
        // Java assert runs only with assertions enabled, so a null provider can pass here and then
        // fail with a NullPointerException inside injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ContactViewHolder> create(Provider<Context> contextProvider) {
        return new ContactViewHolderInjector(contextProvider);
    }

    @Override
    public void injectMembers(ContactViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();


    }

}
