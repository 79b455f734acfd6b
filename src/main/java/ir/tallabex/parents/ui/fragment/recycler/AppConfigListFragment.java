/*
 * Lists app entries under a search header and lets the user add an app to the white list and give
 * it allowed time ranges. Items arrive through the base ItemsEvent path, and addFilteredItem
 * decides which entries match a search. The action listener turns row actions into searches or a
 * per-app time-constraints dialog tagged with the subscriber id. That dialog's COMMIT result
 * returns to onEvent, which stores the ranges on the AppInfo, refreshes its row and posts a
 * ConfigChangedEvent. loadWhiteList turns the full item set into the package list to send.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import ir.tallabex.parents.ui.fragment.content.BaseConfigContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.AppConfigListAdapter;
import unnamed.AppLogger;
import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.NumberRange;
import unnamed.PackageWhiteItem;
import unnamed.PagedAdapter;
import unnamed.RecyclerItem;
import unnamed.SearchItem;

public class AppConfigListFragment extends BaseConfigListFragment {

    public static AppConfigListFragment newInstance(Bundle args) {
        AppConfigListFragment fragment = new AppConfigListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PagedAdapter<RecyclerItem> createListModel() {
        String phoneNumber = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        // The list model starts empty. A missing phone number argument is passed to the adapter as
        // an empty string.
        return new AppConfigListAdapter(new ArrayList<>() , phoneNumber == null? "" : phoneNumber, this);
    }

    @Override
    public BaseSectionAdapter<RecyclerItem> createAdapter(PagedAdapter<RecyclerItem> pagedModel, int spanCount) {
        return new AppListAdapter(pagedModel, spanCount, languageHelper.isFarsi());
    }

    @Override
    public BaseViewHolder.OnActionListener<RecyclerItem> createActionListener() {
        return new BaseViewHolder.OnActionListener<RecyclerItem>() {
            @Override
            public void onAction(View view, String type, Object... args) {
                // Each branch checks that args holds exactly one value of the expected type. Calls
                // with any other args are ignored.
                switch (type) {
                    case "TYPE_ALL_TIME_CONSTRAINTS":
                        showAllTimeConstraints();
                        // falls through
                    case "TYPE_TIME_CONSTRAINTS":
                        if (args != null && args.length == 1 && args[0] instanceof AppInfo)
                            showTimeConstraints((AppInfo) args[0]);
                        break;
                    case "TYPE_ON_SEARCH":
                        if (args != null && args.length == 1 && args[0] instanceof String)
                            applySearch((String) args[0], true);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void addFilteredItem(String query, ArrayList<RecyclerItem> outItems, RecyclerItem item) {
        // applySearch has already lower-cased query, and a null query keeps every AppInfo.
        // Matching is a substring test on the lower-cased app name or package name, so the query
        // "cal" keeps an app named "Calculator".
        if (item instanceof AppInfo) {
            AppInfo data = (AppInfo) item;

            if(query == null) {
                outItems.add(data);
            }else if(data.getAppName().toLowerCase().contains(query) || data.getPackageName().toLowerCase().contains(query)) {
                outItems.add(data);
            }

        } else if (item instanceof SearchItem) {
            // SearchItem rows are kept whatever the query, so the header stays in the filtered
            // list. Any other item type is dropped.
            outItems.add(item);
        }
    }

    @Override
    protected String getConfigTag() {
        return null;
    }

    /**
     * Before opening the time dialog, the app is added to the white list if needed, its row is
     * refreshed and a ConfigChangedEvent is posted. Assert.fail throws, so no dialog opens when
     * the app is missing from the shown list.
     */
    private void showTimeConstraints(AppInfo app) {

        // if this app is not in white list, then add it
        if (!app.isInWhiteList()) {
            app.setInWhiteList(true);
            int pos = listModel.items.indexOf(app);
            if (pos >= 0) {
                adapter.notifyItemChanged(pos);
            }
            else {
                AppLogger.logDebug("AppConfigListFragment", "App data is not in allItems list!");
                Assert.fail();
                return;
            }
            EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());
        }

        List<NumberRange> timeConstraints = app.getTimeConstraints();
        // A null constraint list is replaced by an empty one. The AppInfo goes along as the single
        // extra that onEvent reads back.
        AddTimeConstraintsDialogFragment.ConstraintsArgs args = new AddTimeConstraintsDialogFragment.ConstraintsArgs(getSubscriberId(), timeConstraints != null ? timeConstraints : new ArrayList<>(), app);
        AddTimeConstraintsDialogFragment dialog = AddTimeConstraintsDialogFragment.newInstance(args);
        dialog.show(getActivity().getSupportFragmentManager());

    }

    /**
     * Searches the displayed list, which a search may have filtered, so an app hidden by the query
     * gives -1. A null or empty package name fails the assertion, which throws.
     */
    public int indexOfApp(String packageName) {

        Assert.assertFalse(TextUtils.isEmpty(packageName));

        for(RecyclerItem item : listModel.items) {
            if(!(item instanceof AppInfo) || !packageName.equals(((AppInfo) item).getPackageName()))
                continue;

            return listModel.items.indexOf(item);
        }

        return -1;

    }

    /**
     * Builds the list from the unfiltered items field, so an active search does not drop apps.
     * Each whitelisted AppInfo becomes an entry with its time constraints. The two kids packages
     * named below are appended with null constraints when absent, so they are always included.
     * With one other app whitelisted, the result has three entries.
     */
    public List<PackageWhiteItem> loadWhiteList() {

        List<PackageWhiteItem> list = new ArrayList<>();

        boolean browserFound = false;
        boolean smsFound = false;
        for(RecyclerItem item : items) {

            if(!(item instanceof AppInfo))
                continue;

            AppInfo data = (AppInfo) item;
            if(!data.isInWhiteList())
                continue;

            list.add(new PackageWhiteItem(data.getTimeConstraints(), data.getPackageName()));

            if ("ir.tallabex.kids.browser".equals(data.getPackageName()))
                browserFound = true;
            else if ("ir.tallabex.kids.sms".equals(data.getPackageName()))
                smsFound = true;
        }

        if (!browserFound)
            list.add(new PackageWhiteItem(null, "ir.tallabex.kids.browser"));

        if (!smsFound)
            list.add(new PackageWhiteItem(null, "ir.tallabex.kids.sms"));

        return list;

    }

    //----------------------------------------------------------------------------------------------
    // Event handlers
    //----------------------------------------------------------------------------------------------

    @Override
    @Subscribe
    public void onEvent(AddTimeConstraintsDialogFragment.ConstraintsArgs args) {

        // Only results from this fragment's per-app dialogs are handled, because the all-apps
        // dialog uses a suffixed tag. Non-commit results and extras whose length is not one are
        // ignored.
        if (!args.getTag().equals(getSubscriberId()))
            return;

        if (args.getResult() != BaseDialogFragment.Result.COMMIT)
            return;

        if (args.getExtras().length != 1)
            return;

        AppInfo app = (AppInfo) args.getExtras()[0];
        // An empty range list is stored as null rather than as an empty list.
        app.setTimeConstraints(args.getConstraints().size() != 0 ? args.getConstraints() : null);

        // The row is looked up by package name. If the app is not in the shown list, the ranges
        // stay on the AppInfo but no row refresh or ConfigChangedEvent follows.
        int pos = indexOfApp(app.getPackageName());
        if (pos == -1)
            return;

        adapter.notifyItemChanged(pos);
        EventBus.getDefault().post(new BaseConfigContentFragment.ConfigChangedEvent());

    }

}
