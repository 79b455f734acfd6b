/*
 * Paged adapter for SIM check results. loadMore fetches every report for the key and args in one
 * call, flattens them into SimCheckItem rows and hands them to the listener as the last page. The
 * adapter is its own error callback: it passes the error text to the same listener and resets
 * endReached to false.
 */
package unnamed;

import android.text.TextUtils;

import ir.tallabex.parents.ApplicationLauncher;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * SIM check list adapter, written like ReportListAdapter: each response is delivered whole, with
 * endReached set to true.
 */
public class SimReportListAdapter extends PagedAdapter<SimCheckItem> implements ErrorCallback<ErrorResponse> {

    /**
     * Filled by injectSimReportListAdapter in the constructor; field injection needs it to be
     * non-private.
     */
    ReportService reportService;

    private final String reportKey;
    private final Object reportArgs;

    public SimReportListAdapter( List<SimCheckItem> items, String key, Object args ) {
        super( items );

        // A null or empty key fails here with AssertionFailedError, before injection runs.
        Assert.assertFalse( TextUtils.isEmpty( key ) );

        ApplicationLauncher.getComponent().injectSimReportListAdapter( this );

        this.reportKey = key;
        this.reportArgs = args;
    }

    @Override
    public void loadMore() {
        // This adapter is passed as the error callback, so failures arrive in onError.
        reportService.getSimCardReports( this.reportKey, this.reportArgs, new SuccessCallback<List<SimReportsResponse>>() {
            @Override
            public void onSuccess(List<SimReportsResponse> data) {
                // With no listener set, the loaded items are dropped.
                if (listener != null) {
                    listener.onItemsLoaded(toSimCheckItems(data), true);
                }
            }
        }, this );
    }

    /**
     * Flattens the reports of every response into one list. Null data, null responses and null
     * report lists are skipped, so the result is empty, never null.
     */
    private List<SimCheckItem> toSimCheckItems(final List<SimReportsResponse> data) {
        List<SimCheckItem> list = new ArrayList<SimCheckItem>();
        if ( data != null ) {
            for ( SimReportsResponse d : data ) {
                if ( d != null && d.getReports() != null ) {
                    for ( SimReport e : d.getReports() ) {
                        // Two responses holding 3 and 2 reports give 5 items, in response order.
                        list.add( new SimCheckItem( e.getDateTime(), e.isCorrectSim() ) );
                    }
                }
            }
        }

        return list;
    }

    @Override
    public int getItemViewType( int position ) {
        // The view type is the layout id itself, so each layout maps to one type.
        return items.get( position ).getLayoutId();
    }

    @Override
    public String getProviderTag() {
        return "sim-reports";
    }

    @Override
    public int getSpanSize( int position ) {
        return items.get( position ).getSpanSize();
    }

    @Override
    public void onError(final ErrorResponse response) {
        if ( listener != null ) {
            listener.onError( response.getMessage() );
            // endReached is reset only when a listener is present.
            endReached = false;
        }
    }
}
