package unnamed;

import ir.tallabex.parents.ui.fragment.content.BaseReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the base pair plus reporter, a ReportService, in declaration order.
 */
public final class BaseReportContentFragmentMembersInjector
    implements MembersInjector<BaseReportContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<ReportService> reporterProvider;

  public BaseReportContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ReportService> reporterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  public static MembersInjector<BaseReportContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ReportService> reporterProvider) {
    return new BaseReportContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, reporterProvider);
  }

  /**
   * A null fragment throws before any field is set. A provider that throws leaves the earlier
   * fields set.
   */
  @Override
  public void injectMembers(BaseReportContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.reportService = reporterProvider.get();
  }
}
