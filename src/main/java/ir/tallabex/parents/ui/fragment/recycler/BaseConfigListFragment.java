/*
 * Base for config lists that show a search header above filterable items and keep a server-side
 * package white list in step with a header time setting. An ItemsEvent supplies the full item set,
 * which is stored and then triggers requestWhiteList. That fetch stores the white list, finds or
 * adds the entry named by getConfigTag, and sets the header clock from that entry's constraints.
 * showAllTimeConstraints opens a time dialog tagged by getTimeConstraintsTag. A matching COMMIT
 * updates that entry and the header, then saveWhiteList sends the list. Each server call is
 * bracketed by ProgressEvent true and ProgressEvent false.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.content.BaseConfigContentFragment;
import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;
import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import unnamed.ErrorCallback;
import unnamed.ErrorResponse;
import unnamed.NumberRange;
import unnamed.PackageWhiteItem;
import unnamed.PackageWhiteList;
import unnamed.PolicyService;
import unnamed.RecyclerItem;
import unnamed.ResultDto;
import unnamed.SearchItem;
import unnamed.SpacingItemDecoration;
import unnamed.SuccessCallback;
import unnamed.ToastMessage;

/**
 * Config list built from items delivered by ItemsEvent. The items and search query are saved into
 * the getArguments() bundle so onActivityCreated() can rebuild the filtered view.
 */
public abstract class BaseConfigListFragment extends BaseRecyclerListFragment<RecyclerItem> {

    /**
     * Carries the full item list. onEvent ignores an event whose list is null.
     */
    public static class ItemsEvent {

        private ArrayList<RecyclerItem> items;

        public ItemsEvent(ArrayList<RecyclerItem> items) {
            this.items = items;
        }

        public ArrayList<RecyclerItem> getItems() {
            return items;
        }

    }

    /**
     * Used both to fetch the white list and to save it.
     */
    public PolicyService policyService;

    /**
     * The unfiltered item set. listModel.items may hold only a filtered subset of it.
     */
    protected ArrayList<RecyclerItem> items;

    /**
     * The last fetched white list. It stays null until a fetch succeeds, and
     * showAllTimeConstraints will not open the dialog before then.
     */
    private PackageWhiteList whiteList;

    /**
     * The search text as typed, before lower-casing.
     */
    protected String query;

    public BaseConfigListFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLauncher.getComponent().injectConfigList(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Restoring happens before super.onActivityCreated. A non-empty saved query rebuilds the
        // filtered list; otherwise the full list is set.
        items = (ArrayList<RecyclerItem>) getArguments().getSerializable("BUNDLE_KEY_ITEMS_DATA");
        query = getArguments().getString("BUNDLE_KEY_QUERY_STRING");

        if(items != null) {
            if(!TextUtils.isEmpty(query)) {
                applySearch(query, false);
            }else {
                setItems(items);
            }
        }

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public int getSpanCount() {
        return 1;
    }


    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {

        return new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                getResources().getDimensionPixelSize(R.dimen.general_dialog_u0_sm_dp),
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                getResources().getDimensionPixelSize(R.dimen.general_content_padding),
                0, 0, getSpanCount(), false, true);
    }

    /**
     * Does nothing while there are no items, and in that case the query is not saved either. The
     * field and the bundle keep the original text, but matching uses a lower-cased copy, so "Cal"
     * is stored as "Cal" and matched as "cal". refresh is false when called from onActivityCreated
     * and true when called from a typed search.
     */
    protected void applySearch(String query, boolean refresh) {

        if(items == null || items.size() == 0)
            return;

        this.query = query;
        getArguments().putString("BUNDLE_KEY_QUERY_STRING", query);

        query = query == null ? null : query.toLowerCase();
        ArrayList<RecyclerItem> filteredList = new ArrayList<>();

        for(RecyclerItem item : items) {
            addFilteredItem(query, filteredList, item);
        }

        setItems(filteredList);

        if(refresh) {
            adapter.notifyDataSetChanged();
        }

    }

    private void setItems(ArrayList<RecyclerItem> items) {
        adapter.clear();
        // The list is set in full at once, so it is marked endReached before the items are added.
        listModel.endReached = true;
        adapter.addAll(items);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_empty, parent, false);
    }

    @Override
    public boolean usesSwipeRefresh() {
        return false;
    }

    protected abstract String getConfigTag();

    protected abstract void addFilteredItem(String query, ArrayList<RecyclerItem> outItems, RecyclerItem item);

    /**
     * A null config tag means there is no header entry to track, so no request is made.
     */
    private void requestWhiteList() {

        if(getConfigTag() == null)
            return;

        final String phoneNumber = getPhoneNumber();

        ErrorCallback<ErrorResponse> errorCallback = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                EventBus.getDefault().post(new BaseConfigContentFragment.ProgressEvent(false));
                error.show(getContext());
            }
        };

        SuccessCallback successCallback = new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                handleWhiteList((PackageWhiteList) result);
            }

            public void handleWhiteList(PackageWhiteList watchWhiteList) {
                EventBus.getDefault().post(new BaseConfigContentFragment.ProgressEvent(false));

                // Assert.fail throws, so a missing list is never stored. The progress indicator
                // has already been turned off above.
                if (watchWhiteList == null || watchWhiteList.getWhiteList() == null) {
                    Assert.fail("Cannot find apps white list");
                    return;
                }

                whiteList = watchWhiteList;
                // The lookup may append a new entry to the fetched list, and saveWhiteList later
                // sends that list.
                PackageWhiteItem headerItem = findOrCreateAppEntry(whiteList, getConfigTag());
                updateHeader(headerItem);

            }
        };

        EventBus.getDefault().post(new BaseConfigContentFragment.ProgressEvent(true));
        policyService.getApps(phoneNumber, this, successCallback, errorCallback);
    }

    /**
     * Returns the first entry whose package name equals packageName, or appends a new entry and
     * returns it. For example, with entries A and B and packageName C, a third entry C is added.
     * packageName must not be null.
     */
    private PackageWhiteItem findOrCreateAppEntry(PackageWhiteList watchList, String packageName) {
        PackageWhiteItem headerItem = null;
        for (PackageWhiteItem item : watchList.getWhiteList())
            if (packageName.equals(item.getPackageName())) {
                headerItem = item;
                break;
            }

        if (headerItem == null) {
            headerItem = new PackageWhiteItem(packageName);
            watchList.getWhiteList().add(headerItem);
        }

        return headerItem;
    }

    /**
     * A missing or empty number fails the assertion, which throws.
     */
    private String getPhoneNumber() {
        String phoneNumber = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        if (TextUtils.isEmpty(phoneNumber)) {
            Assert.fail("Phone number is empty");
            phoneNumber = "";
        }
        return phoneNumber;
    }

    protected void showAllTimeConstraints() {

        if (getConfigTag() == null)
            return;

        String phoneNumber = getPhoneNumber();

        // Until a white list has been fetched, a toast is shown instead of the dialog.
        if (whiteList == null || whiteList.getWhiteList() == null) {
            ToastMessage.makeToast(getContext(), R.string.cannot_change_now).show();
            return;
        }

        PackageWhiteItem watchItem = findOrCreateAppEntry(whiteList, getConfigTag());
        List<NumberRange> timeConstraints = watchItem.getConstraints();

        // The extras are the phone number, the header entry and the white list, in that order.
        // onEvent reads them back by index.
        AddTimeConstraintsDialogFragment.ConstraintsArgs args = new AddTimeConstraintsDialogFragment.ConstraintsArgs(getTimeConstraintsTag(),
                timeConstraints != null ? timeConstraints : new ArrayList<NumberRange>(),
                phoneNumber, watchItem, whiteList);
        AddTimeConstraintsDialogFragment dialog = AddTimeConstraintsDialogFragment.newInstance(args);
        dialog.show(getActivity().getSupportFragmentManager());

    }

    /**
     * The suffix keeps this dialog's results apart from dialogs tagged with the plain subscriber
     * id.
     */
    private String getTimeConstraintsTag() {
        return getSubscriberId() + "-time-constraints";
    }

    /**
     * Sends a new list of fresh PackageWhiteItem objects, each built from an entry's constraints
     * and package name, together with the isAllWhite flag.
     */
    private void saveWhiteList(String phoneNumber, PackageWhiteList whiteList) {

        // copy the white list items
        List<PackageWhiteItem> items = new ArrayList<>();
        for (PackageWhiteItem item : whiteList.getWhiteList())
            items.add(new PackageWhiteItem(item.getConstraints(), item.getPackageName()));

        // create callbacks
        ErrorCallback<ErrorResponse> errorCallback = new ErrorCallback<ErrorResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                EventBus.getDefault().post(new BaseConfigContentFragment.ProgressEvent(false));
                error.show(getContext());
            }
        };

        SuccessCallback successCallback = new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSaveResult((ResultDto) result);
            }

            // On success a saved toast is shown; the result object is not examined.
            public void handleSaveResult(ResultDto resultDto) {
                ToastMessage.makeToast(getContext(), R.string.saved_ok).show();
                EventBus.getDefault().post(new BaseConfigContentFragment.ProgressEvent(false));
            }
        };

        EventBus.getDefault().post(new BaseConfigContentFragment.ProgressEvent(true));
        policyService.postApps(phoneNumber, new PackageWhiteList(items, whiteList.isAllWhite()), this, successCallback, errorCallback);

    }

    /**
     * The clock icon is on whenever the entry has a non-null constraint list. A missing header
     * fails the assertion.
     */
    private void updateHeader(PackageWhiteItem watchItem) {

        SearchItem header = findHeader();
        if (header == null) {
            Assert.fail("Cannot find header");
            return;
        }

        header.setClockOn(watchItem.getConstraints() != null);
        adapter.notifyItemChanged(listModel.items.indexOf(header));

    }

    /**
     * Returns null, not false, when the list has no header.
     */
    public Boolean getHeaderEnabled() {
        SearchItem header = findHeader();
        return header != null ? header.isAllWhite() : null;
    }

    /**
     * The first SearchItem in items is taken as the header.
     */
    private SearchItem findHeader() {
        for (RecyclerItem item : listModel.items) {
            if (item instanceof SearchItem) {
                return (SearchItem) item;
            }
        }
        return null;
    }

    //----------------------------------------------------------------------------------------------
    // Event handlers
    //----------------------------------------------------------------------------------------------

    public void onEvent(AddTimeConstraintsDialogFragment.ConstraintsArgs args) {
        // Only COMMIT results from this fragment's all-apps dialog that carry exactly three extras
        // are handled.
        if (!args.getTag().equals(getTimeConstraintsTag()))
            return;

        if (args.getResult() != BaseDialogFragment.Result.COMMIT)
            return;

        if (args.getExtras() == null || args.getExtras().length != 3)
            return;

        // find time constraints of header (apps list)
        String phoneNumber = (String) args.getExtras()[0];
        PackageWhiteItem watchItem = (PackageWhiteItem) args.getExtras()[1];
        PackageWhiteList whiteList = (PackageWhiteList) args.getExtras()[2];

        // An empty list is stored as null, so updateHeader turns the header clock off before the
        // save is sent.
        watchItem.setConstraints(args.getConstraints().size() != 0 ? args.getConstraints() : null);

        updateHeader(watchItem);
        saveWhiteList(phoneNumber, whiteList);

    }

    @Subscribe
    public void onEvent(ItemsEvent evt) {

        // A null list is ignored, leaving the current items and white list as they are.
        if(evt.getItems() == null) {
            return;
        }

        items = evt.getItems();
        // Saved so that onActivityCreated() can restore the list after the fragment is recreated.
        getArguments().putSerializable("BUNDLE_KEY_ITEMS_DATA", evt.getItems());

        // Each accepted ItemsEvent starts a new fetch, which also refreshes the header clock.
        requestWhiteList();

    }

}
