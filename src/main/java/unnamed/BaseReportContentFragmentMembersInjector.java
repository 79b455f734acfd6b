package unnamed;

import ir.tallabex.parents.ui.fragment.content.BaseReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the base pair plus reporter, a ReportService, in declaration order.
 */
public final class BaseReportContentFragmentMembersInjector
    implements MembersInjector<BaseReportContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ReportService> reporterProvider;

  public BaseReportContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reporterProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  public static MembersInjector<BaseReportContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reporterProvider) {
    return new BaseReportContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, reporterProvider);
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
    instance.presenter = languageHelperProvider.get();
    instance.eventSubscriber = requestProxyProvider.get();
    instance.reporter = reporterProvider.get();
  }
}
