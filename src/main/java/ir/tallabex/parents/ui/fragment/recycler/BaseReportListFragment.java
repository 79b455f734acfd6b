/*
 * Fixes the defaults shared by report lists: a single column, no swipe refresh, an action listener
 * that ignores every action, and an empty view from the report_list_empty layout. Subclasses add
 * only the model and the adapter.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallabex.parents.R;

import unnamed.BaseViewHolder;

public abstract class BaseReportListFragment<T> extends BaseRecyclerListFragment<T> {

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public BaseViewHolder.OnActionListener<T> createActionListener() {
        return new BaseViewHolder.OnActionListener<T>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {
            }
        };
    }

    @Override
    public View createEmptyView(final ViewGroup container) {
        // Inflated with attachToRoot false because the base fragment adds the view to its own root
        // itself.
        return ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.report_list_empty, container, false);
    }

    @Override
    public boolean usesSwipeRefresh() {
        return false;
    }
}
