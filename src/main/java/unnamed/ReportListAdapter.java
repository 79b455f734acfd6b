/*
 * Loads history entries for one of four report kinds, chosen by reportMode at construction. Modes
 * 0 to 3 call getCalls, getSms, getAppReports or getBrowseReports on reportService, each with the
 * same key and args. Each response is flattened into HistoryItem objects, sorted newest first and
 * passed to the listener. Failures of any request go to onError. Unlike the config adapters,
 * nothing is posted to the event bus.
 */
package unnamed;

import android.text.TextUtils;

import ir.tallabex.parents.ApplicationLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import junit.framework.Assert;

/**
 * History list adapter
 *
 */
public class ReportListAdapter extends PagedAdapter<HistoryItem> implements ErrorCallback<ErrorResponse> {

    /**
     * Set by the component's injection in the constructor. It stays null until then.
     */
    ReportService reportService;

    private final String reportKey;
    /**
     * Selects the request in loadMore. Only 0, 1, 2 and 3 send anything.
     */
    private final int reportMode;
    private final Object reportArgs;

    public ReportListAdapter( List<HistoryItem> items, String key, int reportMode, Object args ) {
        super( items );

        // A null or empty key throws an AssertionFailedError, because every request is keyed by
        // reportKey.
        Assert.assertFalse( TextUtils.isEmpty( key ) );

        ApplicationLauncher.getComponent().injectReportListAdapter( this );

        this.reportKey = key;
        this.reportMode = reportMode;
        this.reportArgs = args;
    }

    @Override
    public void loadMore() {
        // Every mode delivers the whole result with endReached set to true, and only while a listener
        // is attached. With an unknown mode no request is sent, so the loading flag set by getItem
        // stays set.
        switch (reportMode) {
            case 0:
                {
                    // The response is cast without checks to List<ReportsResponse>, so the service
                    // must answer with that element type for this mode.
                    reportService.getCalls(this.reportKey, this.reportArgs, new SuccessCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleResponse((List<ReportsResponse>) response);
                        }

                        public void handleResponse(List<ReportsResponse> data) {
                            if (listener != null) {
                                listener.onItemsLoaded(toReportItems(data), true);
                            }
                        }
                    }, this);
                }
                break;
            case 1:
                {
                    reportService.getSms(this.reportKey, this.reportArgs, new SuccessCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleResponse((List<ReportsResponse>) response);
                        }

                        public void handleResponse(List<ReportsResponse> data) {
                            if (listener != null) {
                                listener.onItemsLoaded(toReportItems(data), true);
                            }
                        }
                    }, this);
                }
                break;
            case 2:
                {
                    // App reports use ReportListResponse elements and go through toGroupedItems,
                    // which names each row by app name or package.
                    reportService.getAppReports(this.reportKey, this.reportArgs, new SuccessCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleResponse((List<ReportListResponse>) response);
                        }

                        public void handleResponse(List<ReportListResponse> data) {
                            if (listener != null) {
                                listener.onItemsLoaded(toGroupedItems(data), true);
                            }
                        }
                    }, this);
                }
                break;
            case 3:
                {
                    // Browse reports use UrlReportListResponse elements and go through
                    // toSummaryItems, which names each row by URL.
                    reportService.getBrowseReports(this.reportKey, this.reportArgs, new SuccessCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleResponse((List<UrlReportListResponse>) response);
                        }

                        public void handleResponse(List<UrlReportListResponse> data) {
                            if (listener != null) {
                                listener.onItemsLoaded(toSummaryItems(data), true);
                            }
                        }
                    }, this);
                }
                break;
        }
    }

    /**
     * Flattens every non-null response's report list into one list, skipping null responses and
     * null report lists. Each entry keeps its number, time, allowed flag and incoming flag.
     * Example: two responses with 2 and 3 entries give 5 items. A null input gives an empty list.
     */
    private List<HistoryItem> toReportItems(final List<ReportsResponse> data) {
        List<HistoryItem> list = new ArrayList<HistoryItem>();
        if ( data != null ) {
            for ( ReportsResponse d : data ) {
                if ( d != null && d.getReports() != null ) {
                    for ( CallLogEntry e : d.getReports() ) {
                        list.add( new HistoryItem( e.getNumber(), e.getDateTime(), e.isAllowed(), e.isIncoming() ) );
                    }
                }
            }
        }

        sortByDateDesc(list);

        return list;
    }

    private List<HistoryItem> toGroupedItems(final List<ReportListResponse> data) {
        List<HistoryItem> list = new ArrayList<HistoryItem>();
        if ( data != null ) {
            for ( ReportListResponse d : data ) {
                if ( d != null && d.getReports() != null ) {
                    for ( ReportEntry e : d.getReports() ) {
                        // Falls back to the package name when the name is null or empty. Example:
                        // an empty name with package "com.a" gives a row titled "com.a".
                        String name = (!TextUtils.isEmpty( e.getName() ) ) ? e.getName() : e.getPackageName();
                        // No direction is passed here, unlike toReportItems.
                        list.add( new HistoryItem( name, e.getDateTime(), e.isAllowed() ) );
                    }
                }
            }
        }

        sortByDateDesc(list);

        return list;
    }

    /**
     * Sorts in place by date, newest first. Equal dates compare as 0, and Collections.sort is
     * stable, so such entries keep their input order. Example: dates 5, 9, 7 become 9, 7, 5.
     */
    private void sortByDateDesc(List<HistoryItem> list) {
        Collections.sort( list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((HistoryItem) o1, (HistoryItem) o2);
            }

            public int compareItems( HistoryItem a, HistoryItem b ) {
                return a.getDate() == b.getDate() ? 0 : a.getDate() < b.getDate() ? 1 : -1;
            }
        } );
    }

    /**
     * Like toGroupedItems, but each entry is titled by its URL.
     */
    private List<HistoryItem> toSummaryItems(final List<UrlReportListResponse> data) {
        List<HistoryItem> list = new ArrayList<HistoryItem>();
        if ( data != null ) {
            for ( UrlReportListResponse d : data ) {
                if ( d != null && d.getReports() != null ) {
                    for ( UrlReport e : d.getReports() ) {
                        list.add( new HistoryItem( e.getUrl(), e.getDateTime(), e.isAllowed() ) );
                    }
                }
            }
        }

        sortByDateDesc(list);

        return list;
    }

    @Override
    public int getItemViewType( int position ) {
        return items.get( position ).getLayoutId();
    }

    @Override
    public String getProviderTag() {
        return "reports";
    }

    @Override
    public int getSpanSize( int position ) {
        return items.get( position ).getSpanSize();
    }

    @Override
    public void onError(final ErrorResponse response) {
        if ( listener != null ) {
            listener.onError( response.getMessage() );
            // Only endReached is cleared. loading and hasError keep their values for getItem's
            // checks.
            endReached = false;
        }
    }
}
