/*
 * Feeds a list of whitelisted URLs. loadMore asks configService for the URL whitelist. While a
 * listener is attached, it builds a search header followed by one IdentifierItem per URL, passes
 * the list to the listener and posts it as an ItemsEvent. When the whitelist gives no URLs,
 * entries read line by line from a bundled asset file are added instead. Failures arrive in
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

/**
 * Adapter for the URL whitelist. Each response is delivered whole, with endReached set to true.
 */
public class BrowserConfigListAdapter extends PagedAdapter<RecyclerItem> implements ErrorCallback<ErrorResponse> {

    PolicyService configService;

    Context context;

    private final String configKey;
    private final Object configArgs;

    public BrowserConfigListAdapter( List<RecyclerItem> items, String configKey, Object configArgs ) {
        super( items );
        // A null or empty key throws an AssertionFailedError, because every request is keyed by
        // configKey.
        Assert.assertFalse( TextUtils.isEmpty( configKey ) );

        ApplicationLauncher.getComponent().injectBrowserConfigListAdapter( this );

        this.configKey = configKey;
        this.configArgs = configArgs;
    }

    @Override
    public void loadMore() {
        // Success is handled by the anonymous callback. Passing this as the error callback routes
        // failures to onError.
        configService.getBrowse( configKey, configArgs, new SuccessCallback() {
            @Override
            public void onSuccess(final Object response) {
                // The cast assumes getBrowse always answers with a UrlWhiteList.
                UrlWhiteList data = (UrlWhiteList) response;
                // Without a listener the response is dropped and the asset is not read.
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
        return "BrowserConfigProviderTag";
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


    private ArrayList<RecyclerItem> buildItems(UrlWhiteList data) {

        ArrayList<RecyclerItem> items = new ArrayList<>();
        // The header always comes first and carries data.isAllWhite().
        items.add( new SearchItem( context.getString(R.string.search_url_hint), context.getString(R.string.search_url_desc), context.getString(R.string.search_url_title), true, data.isAllWhite() ) );
        // A null whitelist is treated like an empty one.
        if ( data.getWhiteList() != null ) {
            for ( UrlWhiteItem item : data.getWhiteList() ) {
                items.add( new IdentifierItem( item.getUrl(), item.getConstraints() ) );
            }
        }

        // A size of 1 means only the header is present. Example: an empty whitelist gives the
        // header plus one item per asset line, while three URLs give four items and no
        // suggestions.
        if (items.size() == 1) // no url found
            items.addAll( loadSuggestions() );

        return items;
    }

    /**
     * Each line of the UTF-8 asset becomes an IdentifierItem with null constraints, and blank
     * lines are kept. On an IOException the error is logged and the lines read so far are
     * returned, possibly none. The reader is closed in finally, and a failed close is ignored.
     */
    private List<? extends RecyclerItem> loadSuggestions() {
        List<IdentifierItem> data = new ArrayList<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader( new InputStreamReader( context.getAssets().open( "suggest/web_url.txt" ), "UTF-8" ) );

            String line;
            while ( (line = in.readLine()) != null ) {
                data.add( new IdentifierItem( line, null ) );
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

        return data;
    }
}
