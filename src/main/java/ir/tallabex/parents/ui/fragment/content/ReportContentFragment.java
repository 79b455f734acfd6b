/*
 * Shows one schedule report, chosen by an integer report type. The factory copies the parent's
 * arguments and adds the type. onActivityCreated puts a ReportListFragment built from the same
 * arguments into the report container, and getActionBarTitle picks the title string from the type.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.recycler.ReportListFragment;

import javax.inject.Inject;

import unnamed.ReportService;

public class ReportContentFragment extends BaseReportContentFragment {

    @Inject
    public ReportService reportProvider;

    public static ReportContentFragment newInstance(final Bundle parentArguments, final int reportType) {
        ReportContentFragment result = new ReportContentFragment();
        Bundle arguments = new Bundle();
        // putAll copies every key of the parent's bundle, so the list fragment receives those keys
        // together with BUNDLE_KEY_REPORT_TYPE.
        arguments.putAll(parentArguments);
        arguments.putInt("BUNDLE_KEY_REPORT_TYPE", reportType);
        result.setArguments(arguments);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Fragment listFragment = getChildFragmentManager().findFragmentById(R.id.activity_report_container);
        // A list is added only when the container does not already hold a ReportListFragment.
        // After recreation, a restored child fragment is kept rather than replaced by a second
        // one.
        if (!(listFragment instanceof ReportListFragment)) {
            getChildFragmentManager().beginTransaction().replace(R.id.activity_report_container, ReportListFragment.newInstance(getArguments())).commit();
        }
    }

    @Override
    public String getActionBarTitle() {
        // getInt returns 0 when the key is absent, which selects the class_schedule title.
        int type = getArguments().getInt("BUNDLE_KEY_REPORT_TYPE");
        int resource = -1;
        String result = "";
        // Types 0 to 3 map to class_schedule, after_school_schedule, takafol_schedule and
        // selective_schedule. Any other value matches no case and leaves result as "", so the
        // title is empty.
        switch (type) {
            case 0:
                resource = R.string.class_schedule;
                result = getString(resource);
                break;
            case 1:
                resource = R.string.after_school_schedule;
                result = getString(resource);
                break;
            case 2:
                resource = R.string.takafol_schedule;
                result = getString(resource);
                break;
            case 3:
                resource = R.string.selective_schedule;
                result = getString(resource);
                break;

        }


        return result;
    }
}
