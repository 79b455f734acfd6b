/*
 * Turns a PagedAdapter's flat item list into a RecyclerView grid that is columnCount columns wide.
 * layoutSections packs items by span into rows, pads short rows with placeholder sections, can
 * reverse each row, and records where each section starts. getItemCount, getItemViewType,
 * getSpanOf and bindItem read that section list, plus one footer position while the source has not
 * reached its end. Loaded pages and errors come back through the listener set in the constructor,
 * which updates flags, lays out again, notifies the RecyclerView and posts events on EventBus.
 * Subclasses supply only createItemHolder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallabex.parents.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSectionAdapter<T> extends RecyclerView.Adapter {

    /**
     * Shared with the page listener and with add, addAll and removeAt, which edit dataSource.items
     * directly and then run layoutSections again.
     */
    protected PagedAdapter<T> dataSource;
    /**
     * Set true by onError. The footer then skips dataSource.getItem, and getLoadStatus
     * reports the flag as hasError.
     */
    public boolean hasError = false;
    /**
     * When true, every successful load calls notifyDataSetChanged. When false, the listener sends
     * a range insert or a change at position 0 instead.
     */
    protected boolean fullRefresh = true;
    private BaseViewHolder.OnActionListener<T> viewHolderListener;
    private OnLoadedListener<T> loadedListener;
    private String errorMessage;
    protected boolean reverseRows;
    private int columnCount;

    protected Placeholders.Placeholder placeholder;

    /**
     * 2 selects progress_item_view as the footer layout, and 1 selects LoadMoreErrorViewHolder as
     * the footer holder. With the default of 1 the footer is load_more_item_view bound to a
     * LoadMoreErrorViewHolder.
     */
    private int footerStyle = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Given to every footer holder; running it calls loadMore on the data source.
     */
    private Runnable retryAction = new Runnable() {
        @Override
        public void run() {
            dataSource.loadMore();
        }
    };

    /**
     * One entry per item or placeholder, in display order. Adapter positions index this list
     * directly, except for the trailing footer.
     */
    private List<SpanItem<T>> sections = new ArrayList<>();

    public BaseSectionAdapter(PagedAdapter<T> dataSource, int columnCount, boolean reverseRows) {
        this.columnCount = columnCount;
        this.reverseRows = reverseRows;
        this.dataSource = dataSource;
        layoutSections();


        dataSource.setListener(new PagedAdapter.PageListener<T>() {
            @Override
            public void onItemsLoaded(List<T> items, boolean endReached) {

                hasError = false;
                BaseSectionAdapter.this.dataSource.loading = false;
                // When refreshing, reset runs before the page is appended, and itemsCount is read
                // after it, so it holds the size before this page.
                if (BaseSectionAdapter.this.dataSource.refreshing)
                    BaseSectionAdapter.this.dataSource.reset();
                int itemsCount = BaseSectionAdapter.this.dataSource.items.size();
                // A null or empty page is treated as the end of the data, whatever endReached
                // says.
                if (items != null && items.size() > 0) {
                    BaseSectionAdapter.this.dataSource.appendItems(items);
                    BaseSectionAdapter.this.dataSource.endReached = endReached;
                } else {
                    BaseSectionAdapter.this.dataSource.endReached = true;
                }

                // Sections are rebuilt before the RecyclerView is notified, so the counts and view
                // types it then queries match the new data.
                layoutSections();
                if (!fullRefresh) {
                    if (items != null && items.size() > 0)
                        BaseSectionAdapter.this.notifyItemRangeInserted(itemsCount + 1, items.size() - 1);
                    else
                        BaseSectionAdapter.this.notifyItemChanged(0);
                } else {
                    BaseSectionAdapter.this.notifyDataSetChanged();
                }
                LoadStatus status = new LoadStatus();
                status.hasError = false;
                status.errorMessage = "";

                EventBus.getDefault().post(new ResultEvent(
                        BaseSectionAdapter.this.dataSource.getProviderTag(),
                        status
                ));
                if (BaseSectionAdapter.this.dataSource.refreshing)
                    EventBus.getDefault().post(new RequestEvent(BaseSectionAdapter.this.dataSource.getProviderTag()));
                if (loadedListener != null)
                    loadedListener.onLoaded(dataSource);
            }

            @Override
            public void onError(String message) {
                // Unlike a success, an error leaves the items and endReached as they are. It sets
                // the error flags on both adapter and source and redraws everything, so any footer
                // is bound again with hasError and the message.
                BaseSectionAdapter.this.dataSource.loading = false;
                hasError = true;
                errorMessage = message;
                BaseSectionAdapter.this.dataSource.hasError = true;
                BaseSectionAdapter.this.notifyDataSetChanged();

                LoadStatus status = new LoadStatus();
                status.hasError = true;
                status.errorMessage = message;

                EventBus.getDefault().post(new ResultEvent(
                        BaseSectionAdapter.this.dataSource.getProviderTag(),
                        status
                ));
                if (BaseSectionAdapter.this.dataSource.refreshing)
                    EventBus.getDefault().post(new RequestEvent(BaseSectionAdapter.this.dataSource.getProviderTag()));
            }
        });
    }

    /**
     * The footer's view type is also its layout id, and getItemViewType and createItemViewHolder
     * compare against this value.
     */
    public int getFooterLayout() {
        return footerStyle == 2 ? R.layout.progress_item_view : R.layout.load_more_item_view;
    }

    protected BaseViewHolder createHolder(View view) {
        return footerStyle == 1 ? new LoadMoreErrorViewHolder(view,
                retryAction) : new ProgressViewHolder(view, retryAction, placeholder);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Footer and placeholder types are handled here, so subclasses only see their own types in
        // createItemHolder.
        return viewType == getFooterLayout() ? createHolder(view)
                : viewType == R.layout.placeholder_view ? new PlaceholderViewHolder(view)
                : createItemHolder(parent, viewType);
    }

    public abstract BaseViewHolder<T> createItemHolder(ViewGroup parent, int viewType);

    public void bindItem(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        holder.setListener(viewHolderListener);
        if (viewType == getFooterLayout()) {
            if (!hasError) dataSource.getItem(position);
            LoadMoreItem item = new LoadMoreItem(hasError, dataSource.endReached,
                    errorMessage, columnCount, footerStyle);
            holder.bind(item);
        } else if (viewType == R.layout.placeholder_view)
            holder.bind(new PlaceholderItem());
        else {
            // Item data comes from the laid-out section and not from dataSource.items, because
            // placeholders and reversed rows shift positions.
            T item = sections.get(position).getData();
            dataSource.getItem(position);
            if (item != null)
                holder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        // There is one extra position for the footer until endReached is true; for example, 4
        // sections that are not at the end give 5.
        return !dataSource.endReached ? getSectionCount() + 1 : getSectionCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the sections is the footer.
        return position >= getSectionCount() ? getFooterLayout() : sections.get(position).getViewType();
    }

    public int getSpanOf(int position) {
        // The footer takes the whole row, columnCount columns.
        return position >= getSectionCount() ? columnCount : sections.get(position).getSpan();
    }

    private int getSectionCount() {
        return sections.size();
    }

    public LoadStatus getLoadStatus() {
        LoadStatus status = new LoadStatus();
        status.errorMessage = errorMessage;
        // setLoadStatus restores both fields and lays the sections out again.
        status.hasError = hasError;
        return status;
    }

    public void setLoadStatus(LoadStatus status) {
        if (status != null) {
            hasError = status.hasError;
            errorMessage = status.errorMessage;
            layoutSections();
        }
    }

    public void setViewHolderListener(BaseViewHolder.OnActionListener<T> listener) {
        this.viewHolderListener = listener;
    }

    public void setLoadedListener(OnLoadedListener<T> listener) {
        this.loadedListener = listener;
    }

    private void layoutSections() {
        int spansOnRow = 0;
        int spansOnSection = 0;

        sections.clear();
        int count = dataSource.items.size();
        // Example with columnCount 3 and item spans 2 and 2: the first item sets spansOnRow to 2.
        // The second does not fit, so a 1-span placeholder fills the row, spansOnRow restarts at 2
        // and spansOnSection reaches 5, giving the sections item, pad, item.
        for (int idx = 0; idx < count; idx++) {
            int span = dataSource.getSpanSize(idx);
            int viewType = dataSource.getItemViewType(idx);
            if (spansOnRow + span <= columnCount) {
                spansOnRow += span;
            } else {
                // A row that is exactly full needs no padding; otherwise the gap left on it
                // becomes one placeholder section.
                if (spansOnRow != columnCount) {
                    sections.add(new SpanItem(columnCount - spansOnRow, R.layout.placeholder_view, new PlaceholderItem()));
                    spansOnSection += columnCount - spansOnRow;
                }

                spansOnRow = span;
            }
            sections.add(new SpanItem(span, viewType, dataSource.items.get(idx)));
            spansOnSection += span;
        }
        if (sections.size() != 0) {
            // The trailing pad is columnCount minus the spans used on the last row. For the example
            // above, 3 - 2 = 1.
            int lastSpan = columnCount - spansOnRow;
            spansOnSection += lastSpan;
            if (lastSpan != 0)
                sections.add(new SpanItem(lastSpan, R.layout.placeholder_view, new PlaceholderItem()));
        }
        // Continuing the example, spansOnSection is 6, so rowCount is 2. Each row is reversed,
        // turning item, pad, item, pad into pad, item, pad, item.
        if (reverseRows) {
            int rowCount = spansOnSection / columnCount;
            int cumSpan = 0;
            int start, end;
            List<SpanItem<T>> reversedList = new ArrayList<>();
            start = 0;
            end = 0;
            for (int i = 0; i < rowCount; i++) {

                // The scan stops at the first section whose span would overflow the row, or at the
                // end of the list, and end is then exclusive.
                for (end = start; end < sections.size() + 1; end++) {
                    if (end >= sections.size() || cumSpan + sections.get(end).getSpan() > columnCount)
                        break;
                    cumSpan += sections.get(end).getSpan();
                }
                cumSpan = 0;
                // subList is a view of sections, so reversing it also reorders sections. The
                // entries copied into reversedList are what survive the clear below.
                List<SpanItem<T>> tempList = sections.subList(start, end);
                Collections.reverse(tempList);
                reversedList.addAll(tempList);
                start = end;
            }
            sections.clear();
            sections.addAll(reversedList);
        }

        // Each section's cumulative span is the sum of the spans before it; pad 1, item 2, pad 1,
        // item 2 gives 0, 1, 3, 4. SpacingItemDecoration uses these values to find column and row
        // edges.
        if (sections.size() > 0) {
            sections.get(0).setCumulativeSpan(0);
            for (int i = 1; i < sections.size(); i++) {
                SpanItem<T> span = sections.get(i);
                int cumulativeSpan = sections.get(i - 1).getCumulativeSpan();
                span.setCumulativeSpan(cumulativeSpan + sections.get(i - 1).getSpan());
            }
        }
    }

    public void clear() {
        // Resets the source and empties the sections without notifying the RecyclerView.
        dataSource.reset();
        sections.clear();
    }

    /**
     * add, addAll and removeAt change the source list and lay out again, but they do not notify
     * the RecyclerView.
     */
    public void add(T item) {
        dataSource.items.add(item);
        layoutSections();
    }

    public void addAll(List<T> items) {
        dataSource.items.addAll(items);
        layoutSections();
    }

    public void removeAt(int idx) {
        dataSource.items.remove(idx);
        layoutSections();
    }


    public List<SpanItem<T>> getSections() {
        return sections;
    }


    /**
     * Serializable holder of the error flag and message; getLoadStatus fills it and setLoadStatus
     * reads it back.
     */
    public static class LoadStatus implements Serializable {
        private String errorMessage;
        private boolean hasError;
    }

    /**
     * Posted on EventBus after each load or error, with the provider tag as requestId.
     */
    public class ResultEvent {
        private String requestId;
        private LoadStatus status;

        public ResultEvent(String requestId, LoadStatus status) {
            this.requestId = requestId;
            this.status = status;
        }

    }

    public class RequestEvent {
        private String requestId;

        public RequestEvent(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    public interface OnLoadedListener<T> {
        void onLoaded(PagedAdapter<T> dataSource);
    }
}
