/*
 * Applies three providers to the report content fragment each time injectMembers runs. The
 * ReportService provider is the source for two fields, so a single injection makes four provider
 * calls. create only forwards its arguments to the constructor, and a null fragment throws
 * NullPointerException.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.ReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects languageHelper, requestProxy and two report fields into ReportContentFragment.
 */
public final class ReportContentFragmentInjector implements MembersInjector<ReportContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ReportService> reportProvider;

  public ReportContentFragmentInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reportProvider) {
    // These asserts check only when assertions are enabled; a null provider otherwise fails later
    // in injectMembers.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert reportProvider != null;
    this.reportProvider = reportProvider;
  }

  public static MembersInjector<ReportContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reportProvider) {
    return new ReportContentFragmentInjector(languageHelperProvider, requestProxyProvider, reportProvider);
  }

  @Override
  public void injectMembers(ReportContentFragment instance) {
    // Checked before any get() call, so nothing is fetched for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // reportProvider is called twice: once for reportService and once for reportProvider.
    instance.reportService = reportProvider.get();
    instance.reportProvider = reportProvider.get();
  }

}
