/*
 * Holds the shared item list and paging flags for the concrete adapters, and calls loadMore when a
 * position near or past the end is read. getItem sets loading before calling loadMore, and no
 * further request starts while loading, endReached or hasError is true. saveState and restoreState
 * copy the fields into a serializable PageState and back. When invalidate is set, they keep only
 * the settings and drop the list and progress. Loaded results reach the caller through
 * PageListener.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base abstract class which handled loading pages
 *
 */
public abstract class PagedAdapter<T> {

    /**
     * Public and possibly null. Every adapter shown checks it before reporting results or errors.
     */
    public PageListener<T> listener;

    /**
     * This is the same list object passed to the constructor, not a copy, so reset clears the
     * caller's list too.
     */
    public List<T> items;
    public int pageSize = 20;
    public int loadedCount = 0;
    public int visibleThreshold = 5;
    public boolean endReached = false;
    public boolean loading = false;
    public boolean hasError = false;
    public boolean refreshing = false;
    public boolean invalidate = false;

    /**
     * loadedCount starts at the given list's size, for example 3 for three items. A null list
     * throws NullPointerException at items.size().
     */
    public PagedAdapter( List<T> items ) {
        this.items = new ArrayList<>();

        this.items = items;

        loadedCount += items.size();

        pageSize = 20;
    }

    public void setListener( PageListener<T> listener ) {
        this.listener = listener;
    }

    public abstract void loadMore();

    public abstract int getItemViewType( int position );

    public abstract int getSpanSize( int position );

    public abstract String getProviderTag();

    /**
     * Example with 20 items and visibleThreshold 5: positions 15 to 19 start a load, if allowed,
     * and return their item. Position 20 or beyond starts a load, if allowed, and returns null.
     */
    public T getItem( int position ) {
        if ( position >= items.size() ) {
            if ( !loading && !endReached && !hasError ) {
                loading = true;
                loadMore();
            }

            return null;
        }

        if ( position >= items.size() - visibleThreshold && !loading && !endReached && !hasError ) {
            loading = true;
            loadMore();
        }

        return items.get( position );
    }

    public void appendItems(final List<T> data ) {
        items.addAll( data );
        // loadedCount grows by pageSize, not by data.size(). For example, appending 7 items with
        // pageSize 20 adds 20.
        loadedCount += pageSize;
    }

    /**
     * refreshing and invalidate are not touched by reset.
     */
    public void reset() {
        items.clear();

        loadedCount = 0;

        endReached = false;
        pageSize = 20;
        loading = false;
        hasError = false;
    }


    public interface PageListener<T> {
        void onItemsLoaded( List<T> items, boolean endReached );

        void onError( String message );
    }

    /**
     * The fields are private but still reachable from PagedAdapter because the class is nested in
     * it.
     */
    public static class PageState<T> implements Serializable {
        private int offset = 0;
        private int limit = 20;
        private boolean endOfList = false;
        private boolean hasError = false;
        private boolean isRefreshing = false;
        private boolean isInvalidateData = false;
        private int visibleThreshold = 5;
        private List<T> items;
    }

    public PageState<T> saveState() {
        PageState<T> state = new PageState<T>();
        state.isInvalidateData = invalidate;
        state.limit = pageSize;
        state.visibleThreshold = visibleThreshold;

        // When invalidate is set, only invalidate, pageSize and visibleThreshold are saved, and
        // the other fields keep their defaults.
        if ( !invalidate ) {
            state.endOfList = endReached;
            state.hasError = hasError;
            state.isRefreshing = refreshing;
            // The state holds the same list reference, not a copy.
            state.items = items;
            state.offset = loadedCount;
        }
        return state;
    }

    public void restoreState( PageState<T> state ) {
        if ( state != null ) {
            invalidate = state.isInvalidateData;
            visibleThreshold = state.visibleThreshold;
            pageSize = state.limit;

            if ( !invalidate ) {
                loadedCount = state.offset;
                hasError = state.hasError;
                endReached = state.endOfList;
                refreshing = state.isRefreshing;
                items = state.items;

                // A state saved without items falls back to an empty list, so later getItem calls
                // do not hit a null list.
                if ( items == null )
                    items = new ArrayList<>();
            }
        }
    }
}
