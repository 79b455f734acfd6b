/*
 * Footer item for paged lists: its public fields carry the load state that the footer view holders
 * read, the layout is chosen by orientation, and the span size is the maxSpan given.
 */
package unnamed;

import android.content.res.Configuration;

import junit.framework.Assert;

public class LoadMoreItem implements RecyclerItem {

    public boolean hasError;
    public boolean endOfList;
    public String errorMessage;
    private int maxSpan;
    private int orientation;

    public LoadMoreItem(boolean hasError, boolean endOfList, String errorMessage, int maxSpan, int orientation) {
        this.hasError = hasError;
        this.endOfList = endOfList;
        this.errorMessage = errorMessage;
        this.maxSpan = maxSpan;
        this.orientation = orientation;
    }

    @Override
    public int getLayoutId() {
        // Any other orientation, such as ORIENTATION_UNDEFINED (0), reaches Assert.fail, which
        // throws AssertionFailedError, so 0 is never returned.
        int id = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            id = R.layout.item_placeholder_progress_bar_wrap;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            id = R.layout.item_placeholder_progress_bar_match;
        } else Assert.fail();

        return id;
    }

    @Override
    public int getSpanSize() {
        return maxSpan;
    }
}
