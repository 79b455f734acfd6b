package unnamed;

import ir.tallabex.parents.ui.fragment.content.PhoneConfigContentFragment;

public final class PhoneConfigContentFragmentMembersInjector
    implements vf<PhoneConfigContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  /**
   * phoneSmsService is a PolicyService, the same type other injectors use for configService and
   * browserConfigService.
   */
  private final aer<PolicyService> phoneSmsServiceProvider;

  public PhoneConfigContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<PolicyService> phoneSmsServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert phoneSmsServiceProvider != null;
    this.phoneSmsServiceProvider = phoneSmsServiceProvider;
  }

  public static vf<PhoneConfigContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<PolicyService> phoneSmsServiceProvider) {
    return new PhoneConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, phoneSmsServiceProvider);
  }

  /**
   * A null fragment throws before any assignment. The three fields then follow in declaration
   * order.
   */
  @Override
  public void a(PhoneConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.phoneSmsService = phoneSmsServiceProvider.a();
  }
}
