/*
 * Wires a SimReportListAdapter model, keyed by the phone from BUNDLE_KEY_PHONE_NUMBER or an empty
 * string, to a SimReportAdapter. The empty view, the lack of swipe refresh, the event handling and
 * the state saving all come from the report and recycler base classes.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.PagedAdapter;
import unnamed.SimReportAdapter;
import unnamed.SimReportListAdapter;
import unnamed.SimCheckItem;

/**
 * A single-column list of SimCheckItem for the phone given in the arguments. Its span count and
 * no-op action listener match the base report fragment.
 */
public class SimReportListFragment extends BaseReportListFragment<SimCheckItem> {

    public static SimReportListFragment newInstance(final Bundle args) {
        final SimReportListFragment fragment = new SimReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public PagedAdapter<SimCheckItem> createListModel() {
        final String phone = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        // A missing phone number becomes an empty string, as in the other list fragments.
        return new SimReportListAdapter(new ArrayList<SimCheckItem>(), phone == null ? "" : phone, this);
    }

    @Override
    public BaseSectionAdapter<SimCheckItem> createAdapter(final PagedAdapter<SimCheckItem> listModel, final int spanCount) {
        // The adapter receives the same model instance, plus the span count and the Farsi flag.
        return new SimReportAdapter(listModel, spanCount, languageHelper.isFarsi());
    }

    @Override
    public BaseViewHolder.OnActionListener<SimCheckItem> createActionListener() {
        // Every action type is ignored, so rows trigger nothing.
        return new BaseViewHolder.OnActionListener<SimCheckItem>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {

            }
        };
    }
}
