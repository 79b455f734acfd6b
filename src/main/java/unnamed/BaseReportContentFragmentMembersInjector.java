/*
 * Gives a BaseReportContentFragment its language helper, request proxy and ReportService by
 * reading the three stored providers inside injectMembers; construction only records them.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.BaseReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the base pair plus reportService, in declaration order.
 */
public final class BaseReportContentFragmentMembersInjector
    implements MembersInjector<BaseReportContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ReportService> reportServiceProvider;

  /**
   * The asserts are checked only with assertions enabled, so otherwise a null provider is kept and
   * fails at its first get().
   */
  public BaseReportContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reportServiceProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static MembersInjector<BaseReportContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reportServiceProvider) {
    return new BaseReportContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, reportServiceProvider);
  }

  @Override
  public void injectMembers(BaseReportContentFragment instance) {
    // Null is refused up front, so no provider is consulted for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // Called once per injectMembers, so injecting the same fragment twice replaces reportService
    // with whatever the provider returns the second time.
    instance.reportService = reportServiceProvider.get();
  }
}
