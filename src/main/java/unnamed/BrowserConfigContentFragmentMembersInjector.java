package unnamed;

import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;

/**
 * Same shape as the app config injector: the base pair plus browserConfigService, which is also a
 * PolicyService.
 */
public final class BrowserConfigContentFragmentMembersInjector
    implements vf<BrowserConfigContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<PolicyService> browserConfigServiceProvider;

  public BrowserConfigContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<PolicyService> browserConfigServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert browserConfigServiceProvider != null;
    this.browserConfigServiceProvider = browserConfigServiceProvider;
  }

  public static vf<BrowserConfigContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<PolicyService> browserConfigServiceProvider) {
    return new BrowserConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, browserConfigServiceProvider);
  }

  /**
   * Rejects null first, then assigns presenter, eventSubscriber and browserConfigService in that
   * order.
   */
  @Override
  public void a(BrowserConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.browserConfigService = browserConfigServiceProvider.a();
  }
}
