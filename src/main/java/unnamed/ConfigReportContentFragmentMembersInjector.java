package unnamed;

import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigReportContentFragmentMembersInjector
    implements MembersInjector<ConfigReportContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  /**
   * reportService is filled from a ChildApi provider, despite its name.
   */
  private final Provider<ChildApi> reportServiceProvider;

  public ConfigReportContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ChildApi> reportServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static MembersInjector<ConfigReportContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ChildApi> reportServiceProvider) {
    return new ConfigReportContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, reportServiceProvider);
  }

  /**
   * A null fragment throws before any field is set. Fields are assigned in declaration order.
   */
  @Override
  public void injectMembers(ConfigReportContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.childApi = reportServiceProvider.get();
  }
}
