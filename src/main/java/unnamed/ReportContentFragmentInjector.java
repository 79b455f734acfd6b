package unnamed;

import ir.tallabex.parents.ui.fragment.content.ReportContentFragment;

/**
 * Injects presenter, eventSubscriber and two report fields into ReportContentFragment.
 */
public final class ReportContentFragmentInjector implements vf<ReportContentFragment> {
  private final aer<LocaleProvider> dataProvider;
  private final aer<RequestProxy> configProvider;
  private final aer<ReportService> reportProvider;

  public ReportContentFragmentInjector(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<ReportService> reportProvider) {
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert reportProvider != null;
    this.reportProvider = reportProvider;
  }

  public static vf<ReportContentFragment> create(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<ReportService> reportProvider) {
    return new ReportContentFragmentInjector(dataProvider, configProvider, reportProvider);
  }

  @Override
  public void a(ReportContentFragment instance) {
    // Null fragments fail fast, before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.a();
    instance.eventSubscriber = configProvider.a();
    // reportProvider is called twice: once for reporter and once for reportProvider.
    instance.reporter = reportProvider.a();
    instance.reportProvider = reportProvider.a();
  }

}
