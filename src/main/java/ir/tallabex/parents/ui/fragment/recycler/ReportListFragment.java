package ir.tallabex.parents.ui.fragment.recycler;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.BaseSectionAdapter;
import unnamed.GridAdapter;
import unnamed.PagedAdapter;
import unnamed.ReportItem;
import unnamed.ReportListAdapter;

/**
 * The report kind comes from BUNDLE_KEY_REPORT_TYPE, read by both the model and the adapter. It is
 * 0 when the argument is absent.
 */
public class ReportListFragment extends BaseReportListFragment<ReportItem> {

    public static ReportListFragment newInstance(final Bundle args) {
        final ReportListFragment fragment = new ReportListFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public PagedAdapter<ReportItem> createListModel() {
        final String phone = i().getString("BUNDLE_KEY_PHONE_NUMBER");
        final int reportType = i().getInt("BUNDLE_KEY_REPORT_TYPE");
        // A missing phone argument becomes an empty string.
        return new ReportListAdapter(new ArrayList<ReportItem>(), phone == null ? "" : phone, reportType, this);
    }

    @Override
    public BaseSectionAdapter<ReportItem> createAdapter(final PagedAdapter<ReportItem> listModel, final int spanCount) {
        return new GridAdapter(listModel, spanCount, presenter.isRtl(), i().getInt("BUNDLE_KEY_REPORT_TYPE"));
    }
}
