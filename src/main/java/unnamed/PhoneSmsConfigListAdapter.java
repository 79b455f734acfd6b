/*
 * Feeds a list of whitelisted contacts. loadMore requests the contact whitelist from configService
 * and builds a search header followed by one ContactItem per entry. When the whitelist is empty,
 * contacts read from a tab-separated asset file are added as suggestions. The asset is read on
 * every build either way, so getPhoneNumbers can expose the suggested numbers. Failures arrive in
 * onError. The constructor's injection must supply configService and context before loadMore runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.greenrobot.eventbus.EventBus;

public class PhoneSmsConfigListAdapter extends PagedAdapter<RecyclerItem> implements ErrorCallback<ErrorResponse> {

    PolicyService configService;

    Context context;

    private final String configKey;
    private final Object configArgs;
    /**
     * Null until the first buildItems call. It is then filled once from the asset file and never
     * replaced.
     */
    private List<String> phoneNumbers;

    public PhoneSmsConfigListAdapter( List<RecyclerItem> items, String configKey, Object configArgs ) {
        super( items );
        // A null or empty key throws an AssertionFailedError, because every request is keyed by
        // configKey.
        Assert.assertFalse( TextUtils.isEmpty( configKey ) );

        ApplicationLauncher.getComponent().injectPhoneSmsConfigListAdapter( this );

        this.configKey = configKey;
        this.configArgs = configArgs;
    }

    @Override
    public void loadMore() {
        // Items are built only while a listener is attached. The built list is delivered with
        // endReached set to true and also posted as an ItemsEvent.
        configService.getContact( configKey, configArgs, new SuccessCallback() {
            @Override
            public void onSuccess(final Object response) {
                // The cast assumes getContact always answers with a WhiteListConfig.
                WhiteListConfig data = (WhiteListConfig) response;
                if ( listener != null ) {
                    ArrayList<RecyclerItem> items = buildItems( data );
                    listener.onItemsLoaded( items, true );

                    EventBus.getDefault().post( new BaseConfigListFragment.ItemsEvent( items ) );
                }
            }
        }, this );
    }

    @Override
    public int getItemViewType( int position ) {
        return items.get( position ).getLayoutId();
    }

    @Override
    public String getProviderTag() {
        return "PhoneSmsConfigProviderTag";
    }

    @Override
    public int getSpanSize( int position ) {
        return items.get( position ).getSpanSize();
    }

    @Override
    public void onError(final ErrorResponse response) {
        if ( listener != null ) {
            listener.onError( response.getMessage() );
            // Only endReached is cleared. loading and hasError keep their values for getItem's
            // checks.
            endReached = false;
        }
    }


    private ArrayList<RecyclerItem> buildItems(WhiteListConfig data) {

        ArrayList<RecyclerItem> items = new ArrayList<>();
        // The header always comes first and carries data.isAllWhite().
        items.add( new SearchItem( context.getString(R.string.search_contact_hint), context.getString(R.string.search_contact_title), context.getString(R.string.search_contact_desc), false, data.isAllWhite() ) );
        // A null whitelist is treated like an empty one.
        if ( data.getWhiteList() != null ) {
            for ( WhiteListEntry item : data.getWhiteList() ) {
                items.add( new ContactItem( item.getNumber(), item.getName(), item.getConstraints() ) );
            }
        }

        // With only the header present, the asset contacts are added. Otherwise the asset is still
        // read so phoneNumbers gets filled, and the returned list is discarded.
        if (items.size() == 1) // no number found
            items.addAll( loadPhoneNumbers() );
        else
            loadPhoneNumbers();

        return items;
    }

    /**
     * Returns null until the first response has been built into items.
     */
    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Reads the UTF-8 asset one line at a time. Each line holds a name and a number separated by a
     * tab. On an IOException the error is logged and the contacts read so far are returned.
     */
    private List<ContactItem> loadPhoneNumbers() {
        List<ContactItem> data = new ArrayList<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader( new InputStreamReader( context.getAssets().open( "suggest/phone_number.txt" ), "UTF-8" ) );

            String line;
            while ( (line = in.readLine()) != null ) {
                // Example: the line "Home\t100" splits into ["Home", "100"] and becomes a
                // ContactItem with number "100" and name "Home", matching the number-then-name
                // order used in buildItems.
                String[] v = line.split( "\t" );
                if ( v.length != 2 ) {
                    // Assert.fail throws an AssertionFailedError, which the IOException handler
                    // does not catch. The finally block still closes the reader.
                    Assert.fail( "All lines should be splitted to two parts" );
                    continue;
                }

                data.add( new ContactItem( v[1], v[0], null ) );

            }
        } catch ( IOException e ) {
            AppLogger.logWarning( "read from asset", e.toString() );
        } finally {
            if ( in != null ) {
                try {
                    in.close();
                } catch ( IOException ignore ) {
                }
            }
        }


        // Only the first call fills phoneNumbers. Later calls read the asset but leave the stored
        // numbers as they are.
        if (phoneNumbers == null) {
            phoneNumbers = new ArrayList<>();

            for (ContactItem i : data) {
                phoneNumbers.add( i.getPhone() );
            }
        }

        return data;
    }
}
