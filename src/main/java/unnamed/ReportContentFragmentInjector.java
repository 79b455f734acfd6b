package unnamed;

import ir.tallabex.parents.ui.fragment.content.ReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects presenter, eventSubscriber and two report fields into ReportContentFragment.
 */
public final class ReportContentFragmentInjector implements MembersInjector<ReportContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ReportService> reportProvider;

  public ReportContentFragmentInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ReportService> reportProvider) {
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
    // Null fragments fail fast, before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = languageHelperProvider.get();
    instance.eventSubscriber = requestProxyProvider.get();
    // reportProvider is called twice: once for reporter and once for reportProvider.
    instance.reporter = reportProvider.get();
    instance.reportProvider = reportProvider.get();
  }

}
