/*
 * Shows HistoryItem report rows for the phone number and report type passed in the arguments. Both
 * the model and the GridAdapter receive the report type. When the parent fragment implements
 * BaseSectionAdapter.OnLoadedListener, the adapter reports each loaded list to it.
 */
package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.BaseSectionAdapter;
import unnamed.GridAdapter;
import unnamed.PagedAdapter;
import unnamed.HistoryItem;
import unnamed.ReportListAdapter;

public class ReportListFragment extends BaseReportListFragment<HistoryItem> {

    public static ReportListFragment newInstance(final Bundle args) {
        final ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PagedAdapter<HistoryItem> createListModel() {
        final String phone = getArguments().getString("BUNDLE_KEY_PHONE_NUMBER");
        // getInt returns 0 when the key is absent, so an unset report type reaches both the model
        // and the adapter as 0.
        final int reportType = getArguments().getInt("BUNDLE_KEY_REPORT_TYPE");
        return new ReportListAdapter(new ArrayList<HistoryItem>(), phone == null ? "" : phone, reportType, this);
    }

    @Override
    public BaseSectionAdapter<HistoryItem> createAdapter(final PagedAdapter<HistoryItem> listModel, final int spanCount) {
        GridAdapter adapter = new GridAdapter(listModel, spanCount, languageHelper.isFarsi(), getArguments().getInt("BUNDLE_KEY_REPORT_TYPE"));
        // On a report page the parent draws each loaded list as its chart.
        if (getParentFragment() instanceof BaseSectionAdapter.OnLoadedListener) {
            // Unchecked cast: the instanceof test cannot check the HistoryItem type argument.
            adapter.setLoadedListener((BaseSectionAdapter.OnLoadedListener<HistoryItem>) getParentFragment());
        }
        return adapter;
    }
}
