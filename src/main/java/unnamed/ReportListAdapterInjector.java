/*
 * Injects a ReportService into a ReportListAdapter: the provider given to the constructor or
 * create is kept, and each injectMembers call writes the provider's current result into
 * reportService.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets reportService on ReportListAdapter.
 */
public final class ReportListAdapterInjector implements MembersInjector<ReportListAdapter> {
  private final Provider<ReportService> reportServiceProvider;

  public ReportListAdapterInjector(Provider<ReportService> reportServiceProvider) {
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static MembersInjector<ReportListAdapter> create(Provider<ReportService> reportServiceProvider) {
    return new ReportListAdapterInjector(reportServiceProvider);
  }

  @Override
  public void injectMembers(ReportListAdapter instance) {
    // A null adapter fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportService = reportServiceProvider.get();
  }
}
