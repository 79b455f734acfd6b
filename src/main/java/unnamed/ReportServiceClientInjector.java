/*
 * Injects a ReportService into a SimReportListAdapter; that adapter's constructor requests
 * injection and its loadMore calls reportService, so the field must be set before loading.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets reportService on SimReportListAdapter, the report service client of AppInjector.injectSimReportListAdapter.
 */
public final class ReportServiceClientInjector implements MembersInjector<SimReportListAdapter> {
  private final Provider<ReportService> reportServiceProvider;

  public ReportServiceClientInjector(Provider<ReportService> reportServiceProvider) {
    // Runs only when Java assertions are enabled; otherwise a null provider surfaces later, when
    // injectMembers calls get.
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static MembersInjector<SimReportListAdapter> create(Provider<ReportService> reportServiceProvider) {
    return new ReportServiceClientInjector(reportServiceProvider);
  }

  @Override
  public void injectMembers(SimReportListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportService = reportServiceProvider.get();
  }
}
