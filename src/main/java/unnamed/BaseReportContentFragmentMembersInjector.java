package unnamed;

import ir.tallabex.parents.ui.fragment.content.BaseReportContentFragment;

/**
 * Sets the base pair plus reporter, a ReportService, in declaration order.
 */
public final class BaseReportContentFragmentMembersInjector
    implements vf<BaseReportContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<ReportService> reporterProvider;

  public BaseReportContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ReportService> reporterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  public static vf<BaseReportContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ReportService> reporterProvider) {
    return new BaseReportContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, reporterProvider);
  }

  /**
   * A null fragment throws before any field is set. A provider that throws leaves the earlier
   * fields set.
   */
  @Override
  public void a(BaseReportContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.reporter = reporterProvider.a();
  }
}
