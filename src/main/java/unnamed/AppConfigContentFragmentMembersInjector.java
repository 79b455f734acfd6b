package unnamed;

import ir.tallabex.parents.ui.fragment.content.AppConfigContentFragment;

/**
 * Injects presenter and eventSubscriber, assigned here again rather than delegated, plus
 * configService, a PolicyService.
 */
public final class AppConfigContentFragmentMembersInjector
    implements vf<AppConfigContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<PolicyService> configServiceProvider;

  public AppConfigContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<PolicyService> configServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  public static vf<AppConfigContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<PolicyService> configServiceProvider) {
    return new AppConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, configServiceProvider);
  }

  /**
   * Throws NullPointerException on a null fragment. A provider that throws leaves the earlier
   * fields set.
   */
  @Override
  public void a(AppConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.configService = configServiceProvider.a();
  }
}
