/*
 * Subclasses SwipeRefreshLayout without adding behavior; both constructors only pass through, the
 * second being the one used when the view is inflated from XML.
 */
package ir.tallabex.parents.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The swipe-to-refresh container of the list fragments (BaseRecyclerListFragment).
 */
public class ExtendedSwipeRefreshLayout extends SwipeRefreshLayout {

    public ExtendedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ExtendedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
