package unnamed;

import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;

public final class ConfigReportContentFragmentMembersInjector
    implements vf<ConfigReportContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  /**
   * reportService is filled from a ChildApi provider, despite its name.
   */
  private final aer<ChildApi> reportServiceProvider;

  public ConfigReportContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ChildApi> reportServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static vf<ConfigReportContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ChildApi> reportServiceProvider) {
    return new ConfigReportContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, reportServiceProvider);
  }

  /**
   * A null fragment throws before any field is set. Fields are assigned in declaration order.
   */
  @Override
  public void a(ConfigReportContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.reportService = reportServiceProvider.a();
  }
}
