package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import unnamed.BaseSectionAdapter;
import unnamed.BaseViewHolder;
import unnamed.PagedAdapter;
import unnamed.SimReportAdapter;
import unnamed.SimReportListAdapter;
import unnamed.TimestampItem;

/**
 * A single-column list of TimestampItem for the phone given in the arguments. Its span count and
 * no-op action listener match the base report fragment.
 */
public class SimReportListFragment extends BaseReportListFragment<TimestampItem> {

    public static SimReportListFragment newInstance(final Bundle args) {
        final SimReportListFragment fragment = new SimReportListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public PagedAdapter<TimestampItem> createListModel() {
        final String phone = i().getString("BUNDLE_KEY_PHONE_NUMBER");
        // A missing phone argument becomes an empty string, so the model never receives null.
        return new SimReportListAdapter(new ArrayList<TimestampItem>(), phone == null ? "" : phone, this);
    }

    @Override
    public BaseSectionAdapter<TimestampItem> createAdapter(final PagedAdapter<TimestampItem> listModel, final int spanCount) {
        return new SimReportAdapter(listModel, spanCount, presenter.isRtl());
    }

    @Override
    public BaseViewHolder.OnActionListener<TimestampItem> createActionListener() {
        return new BaseViewHolder.OnActionListener<TimestampItem>() {
            @Override
            public void onAction(final View v, final String type, final Object... extra) {

            }
        };
    }
}
