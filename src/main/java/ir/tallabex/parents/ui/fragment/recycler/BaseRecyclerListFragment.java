/*
 * Hosts a paged RecyclerView whose data model, adapter, column count, empty view and item actions
 * all come from subclasses through abstract factory methods. onCreateView picks one of two layouts
 * by usesSwipeRefresh and attaches the empty view. onViewCreated then builds the model and
 * adapter, feeds them the snapshots held in the fields, and installs a grid layout whose span
 * sizes the adapter decides. Between onActivityCreated and onDestroyView the fragment listens on
 * the default EventBus: result events restore the scroll position and matching request events stop
 * the refresh spinner. saveState and restoreState carry the same snapshots across a rebuild, so
 * the list comes back with its data, load status and scroll offset.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.BaseFragment;
import ir.tallabex.parents.ui.view.ExtendedSwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.PagedAdapter;
import unnamed.SpacingItemDecoration;

public abstract class BaseRecyclerListFragment<T> extends BaseFragment {

    /**
     * Assigned only in onCreateView when usesSwipeRefresh() is true and stays null otherwise,
     * which is why the RequestEvent handler checks it before use.
     */
    protected ExtendedSwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseSectionAdapter<T> adapter;
    protected PagedAdapter<T> listModel;

    /**
     * Snapshots taken in onDestroyView() or saveState, or read in restoreState. They are fed back when
     * onViewCreated rebuilds the model and adapter, and are null before the first save.
     */
    private PagedAdapter.PageState<T> listData;
    private BaseSectionAdapter.LoadStatus adapterData;
    /**
     * Adapter position of the first visible child and that child's top in pixels. For example,
     * item 12 scrolled 40px above the top gives (12, -40), and scrollToPositionWithOffset(12, -40)
     * puts it back. reloadData resets both to 0.
     */
    private int firstVisiblePosition;
    private int offsetVisiblePosition;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Read once from getSpanCount() in onViewCreated. The default createItemDecoration reads this
     * field, so it is only meaningful after that assignment.
     */
    private int spanCount;

    /**
     * Null when the subclass supplies no empty view; updateEmptyView then does nothing.
     */
    private View emptyView;

    public abstract int getSpanCount();

    public abstract PagedAdapter<T> createListModel();

    public abstract BaseSectionAdapter<T> createAdapter(PagedAdapter<T> listModel, int spanCount);

    /**
     * Called from onCreateView, onViewCreated and reloadData, so it must return the same value
     * every time. swipeRefreshLayout is only set when it returns true, and the later calls rely on
     * that.
     */
    public abstract boolean usesSwipeRefresh();

    public abstract BaseViewHolder.OnActionListener<T> createActionListener();

    /**
     * May return null. A non-null view is added as the last child of the fragment's root, above
     * the list.
     */
    public abstract View createEmptyView(ViewGroup container);

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Zero spacing on every side, with the span count from the field and the Farsi flag from
        // the language helper as the last argument.
        return new SpacingItemDecoration(0, 0, 0, 0, spanCount, false, languageHelper.isFarsi());
    }

    @Override
    public String getSubscriberId() {
        return super.getSubscriberId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view;
        if (usesSwipeRefresh()) {
            view = inflater.inflate(R.layout.fragment_recycler_list_swipe, container, false);
            swipeRefreshLayout = (ExtendedSwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        } else {
            view = inflater.inflate(R.layout.fragment_recycler_list, container, false);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.innerRecyclerView);

        emptyView = createEmptyView(container);
        if (emptyView != null) {
            // This cast requires the root of both list layouts to be a FrameLayout, so the empty
            // view overlays the RecyclerView.
            FrameLayout root = (FrameLayout) view;
            root.addView(emptyView);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spanCount = getSpanCount();

        listModel = createListModel();
        // On a first creation listData is still null, and this passes null to the model.
        listModel.restoreState(listData);

        if (usesSwipeRefresh()) {
            swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
            refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reloadData();
                }
            };
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
        } else {
            // Without a swipe layout the RequestEvent handler never clears this flag, so it is
            // cleared here.
            listModel.refreshing = false;
        }

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        // The lookup reads the adapter field when it is called. The field is assigned below,
        // before this manager is attached to the RecyclerView, so layout never sees a null
        // adapter.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return adapter.getSpanOf(i);
            }
        });

        adapter = createAdapter(listModel, spanCount);
        // Restores the status saved in onDestroyView() or restoreState, which is null on a first creation.
        adapter.setLoadStatus(adapterData);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setPadding(0, 0, 0, 0);
        // A zero change duration makes notifyItemChanged redraw a row at once, with no cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Each full change, range change or insert re-checks the adapter's item count to show or
        // hide the empty view.
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                updateEmptyView();
            }
        });
        adapter.setViewHolderListener(createActionListener());
        recyclerView.addItemDecoration(createItemDecoration());
    }

    /**
     * Restarts paging from the beginning. It zeroes loadedCount before loadMore so the model
     * fetches from the first item. It also zeroes the saved scroll position, so the next
     * ResultEvent does not jump back to the old place, because that handler skips position 0.
     */
    protected void reloadData() {
        listModel.refreshing = true;
        listModel.loadedCount = 0;
        listModel.loadMore();
        if (usesSwipeRefresh()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        firstVisiblePosition = 0;
        offsetVisiblePosition = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister at the start of onDestroyView(), so the @Subscribe handlers only run between
        // onActivityCreated() and onDestroyView().
        EventBus.getDefault().register(this);
        // Binds the restored data. The scroll is posted so it runs after the RecyclerView's next
        // layout pass, when the restored position can be applied to laid-out rows.
        adapter.notifyDataSetChanged();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(firstVisiblePosition, offsetVisiblePosition);
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        listModel.loading = false;
        refreshListener = null;
        // The state is captured before super.onDestroyView(), while the views still exist.
        listData = listModel.saveState();
        adapterData = adapter.getLoadStatus();
        // getChildAt(0) is null when nothing is laid out. The previously stored position is then
        // kept instead of being overwritten.
        final View firstView = recyclerView.getChildAt(0);
        if (firstView != null) {
            firstVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            offsetVisiblePosition = firstView.getTop();
        }
        super.onDestroyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            final boolean isEmpty = adapter.getItemCount() == 0;
            if (isEmpty) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        // Reads the keys that saveState writes. A missing int falls back to 0, which leaves the
        // list at its top.
        listData = (PagedAdapter.PageState<T>) savedState.getSerializable("BUNDLE_KEY_LIST_DATA");
        adapterData = (BaseSectionAdapter.LoadStatus) savedState.getSerializable("BUNDLE_KEY_ADAPTER_DATA");
        firstVisiblePosition = savedState.getInt("BUNDLE_KEY_FIRST_VISIBLE_POSITION", 0);
        offsetVisiblePosition = savedState.getInt("BUNDLE_KEY_OFFSET_VISIBLE_POSITION", 0);
    }

    @Override
    public Bundle saveState() {
        final Bundle bundle = new Bundle();
        if (listModel != null) {
            listData = listModel.saveState();
        }
        if (adapter != null) {
            adapterData = adapter.getLoadStatus();
        }
        if (recyclerView != null) {
            View firstView = recyclerView.getChildAt(0);
            if (firstView != null) {
                firstVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                offsetVisiblePosition = firstView.getTop();
            }
        }
        bundle.putSerializable("BUNDLE_KEY_LIST_DATA", listData);
        bundle.putSerializable("BUNDLE_KEY_ADAPTER_DATA", adapterData);
        bundle.putInt("BUNDLE_KEY_FIRST_VISIBLE_POSITION", firstVisiblePosition);
        bundle.putInt("BUNDLE_KEY_OFFSET_VISIBLE_POSITION", offsetVisiblePosition);
        return bundle;
    }

    @Subscribe
    public void onEvent(final BaseSectionAdapter.ResultEvent resultEvent) {
        // Re-applies the saved scroll only when the model is flagged invalidate and a non-top
        // position was saved. The scroll is posted so it runs after the adapter lays out the new
        // result.
        if (listModel.invalidate && firstVisiblePosition != 0) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(firstVisiblePosition, offsetVisiblePosition);
                }
            });
        }
    }

    @Subscribe
    public void onEvent(final BaseSectionAdapter.RequestEvent requestEvent) {
        // Stops the spinner only for this list's own request: the model's provider tag must be
        // non-empty and equal the request id, ignoring case.
        if (swipeRefreshLayout != null &&
                !TextUtils.isEmpty(listModel.getProviderTag()) &&
                listModel.getProviderTag().equalsIgnoreCase(requestEvent.getRequestId())) {
            listModel.refreshing = false;
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
