package unnamed;

import ir.tallabex.parents.ui.fragment.content.ReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects presenter, eventSubscriber and two report fields into ReportContentFragment.
 */
public final class ReportContentFragmentInjector implements MembersInjector<ReportContentFragment> {
  private final Provider<LanguageHelper> dataProvider;
  private final Provider<RequestProxy> configProvider;
  private final Provider<ReportService> reportProvider;

  public ReportContentFragmentInjector(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ReportService> reportProvider) {
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert reportProvider != null;
    this.reportProvider = reportProvider;
  }

  public static MembersInjector<ReportContentFragment> create(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ReportService> reportProvider) {
    return new ReportContentFragmentInjector(dataProvider, configProvider, reportProvider);
  }

  @Override
  public void injectMembers(ReportContentFragment instance) {
    // Null fragments fail fast, before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = dataProvider.get();
    instance.requestProxy = configProvider.get();
    // reportProvider is called twice: once for reporter and once for reportProvider.
    instance.reportService = reportProvider.get();
    instance.reportProvider = reportProvider.get();
  }

}
