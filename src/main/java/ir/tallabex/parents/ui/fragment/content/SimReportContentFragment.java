/*
 * Report screen for the SIM schedule. It copies the parent's arguments unchanged, adds no report
 * type, fills the report container with a SimReportListFragment built from them, and shows
 * sim_schedule as the title.
 */
package ir.tallabex.parents.ui.fragment.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ir.tallabex.parents.R;
import ir.tallabex.parents.ui.fragment.recycler.ReportListFragment;
import ir.tallabex.parents.ui.fragment.recycler.SimReportListFragment;

public class SimReportContentFragment extends BaseReportContentFragment {

    public static SimReportContentFragment newInstance(final Bundle parentArguments) {
        SimReportContentFragment result = new SimReportContentFragment();
        // The Bundle copy constructor takes every mapping from the parent's arguments, so no
        // report type key is added here.
        Bundle arguments = new Bundle(parentArguments);
        result.setArguments(arguments);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Fragment listFragment = getChildFragmentManager().findFragmentById(R.id.activity_report_container);
        // The list is added only when the container holds no ReportListFragment. commit schedules
        // the replacement instead of running it at once.
        if (!(listFragment instanceof ReportListFragment)) {
            getChildFragmentManager().beginTransaction().replace(R.id.activity_report_container, SimReportListFragment.newInstance(getArguments())).commit();
        }
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.sim_schedule);
    }
}
