/*
 * Feeds a list with one row per child app and marks the apps found in a package whitelist.
 * loadMore asks configService for the whitelist. onSuccess then asks childApi for the app list.
 * Once both results are in, buildItems makes a search header followed by one AppInfo per app,
 * hands the list to the listener with endReached true, and posts it as an ItemsEvent. A failure in
 * either request lands in onError. The constructor needs a non-empty configKey, and the
 * application component must fill the three injected fields before loadMore runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.greenrobot.eventbus.EventBus;

/**
 * Apps adapter
 *
 */
public class AppConfigListAdapter extends PagedAdapter<RecyclerItem> implements ErrorCallback<ErrorResponse>, SuccessCallback {

    /**
     * Set during the constructor by the component's injection call, together with childApi and
     * context. It stays null until then.
     */
    PolicyService configService;

    ChildApi childApi;

    Context context;

    private final String configKey;
    private final Object configArgs;

    public AppConfigListAdapter( List<RecyclerItem> items, String configKey, Object configArgs ) {
        super( items );
        // A null or empty key throws an AssertionFailedError, because every request to both
        // services is keyed by configKey.
        Assert.assertFalse( TextUtils.isEmpty( configKey ) );

        // Fills configService, childApi and context. It must run before loadMore can be reached.
        ApplicationLauncher.getComponent().injectAppConfigListAdapter( this );

        this.configKey = configKey;
        this.configArgs = configArgs;
    }

    @Override
    public void loadMore() {
        // Success arrives in onSuccess and failure in onError, both on this adapter.
        configService.getApps( configKey, configArgs, this, this );
    }

    @Override
    public int getItemViewType( int position ) {
        // The view type is the item's own layout id, so the search header and the app rows can use
        // different layouts.
        return items.get( position ).getLayoutId();
    }

    @Override
    public String getProviderTag() {
        return "app-config";
    }

    @Override
    public int getSpanSize( int position ) {
        return items.get( position ).getSpanSize();
    }

    @Override
    public void onError(final ErrorResponse response) {
        if ( listener != null ) {
            listener.onError( response.getMessage() );
            // Only endReached is cleared here. loading and hasError keep their values, and getItem
            // checks both before it requests again.
            endReached = false;
        }
    }

    /**
     * Two requests run in sequence: the whitelist from configService, then the app list from
     * childApi. Items are built only after both arrive, and only while a listener exists.
     */
    @Override
    public void onSuccess( final Object response) {
        // The cast assumes getApps always answers with a PackageWhiteList. The inner callback
        // captures list and uses it once the second response arrives.
        PackageWhiteList list = (PackageWhiteList) response;

        if ( listener != null ) {
            // Passing this as the error callback sends a failure of the second request to the same
            // onError.
            childApi.getKidApps( configKey, configArgs, new SuccessCallback() {
                @Override
                public void onSuccess( Object response) {
                    AppListResponse res = (AppListResponse) response;

                    ArrayList<RecyclerItem> items = buildItems( list, res );
                    // The full list is always delivered with endReached set to true. The same list is
                    // also posted as an ItemsEvent.
                    listener.onItemsLoaded( items, true );

                    EventBus.getDefault().post( new BaseConfigListFragment.ItemsEvent( items ) );
                }
            }, this );
        }
    }

    /**
     * Linear, case-insensitive search that returns the first match. Entries with an empty package
     * name are skipped, and a null list or whitelist gives null. For example, "Com.Example.App"
     * matches an entry "com.example.app".
     */
    private PackageWhiteItem findConfigItem(final PackageWhiteList list, String packageName ) {
        if ( list != null && list.getWhiteList() != null ) {
            for ( PackageWhiteItem i : list.getWhiteList() ) {
                if ( !TextUtils.isEmpty( i.getPackageName() ) && i.getPackageName().equalsIgnoreCase( packageName ) )
                    return i;
            }
        }

        return null;
    }

    private ArrayList<RecyclerItem> buildItems(final PackageWhiteList list, final AppListResponse res ) {
        // An empty (not null) whitelist is filled in place with the SystemPackages entries, so
        // findConfigItem then treats those packages as whitelisted. A null whitelist skips this
        // step.
        if ( list.getWhiteList() != null && list.getWhiteList().size() == 0 ) {
            for (String systemPack : SystemPackages.getSystemPackages()) {
                list.getWhiteList().add( new PackageWhiteItem( systemPack ) );
            }
        }

        ArrayList<RecyclerItem> items = new ArrayList<>();
        // The header always comes first and carries list.isAllWhite().
        items.add( new SearchItem( context.getString(R.string.search_app_hint), null, context.getString(R.string.search_app_title), true, list.isAllWhite()) );

        if ( res.getApps() != null ) {

            for ( InstalledApp a : res.getApps() ) {
                PackageWhiteItem configItem = findConfigItem( list, a.getPackageName() );
                // Example: if an app's package is in the whitelist, its AppInfo gets true and that
                // entry's constraints. Otherwise it gets false and null.
                items.add( new AppInfo( a.getPackageName(), a.getTitle(), a.isSystemApp(),
                    configItem != null, configItem == null ? null : configItem.getConstraints() ) );
            }
        }

        return items;
    }
}
