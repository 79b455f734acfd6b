package unnamed;

import ir.tallabex.parents.ui.fragment.content.PhoneConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneConfigContentFragmentMembersInjector
    implements MembersInjector<PhoneConfigContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  /**
   * phoneSmsService is a PolicyService, the same type other injectors use for configService and
   * browserConfigService.
   */
  private final Provider<PolicyService> phoneSmsServiceProvider;

  public PhoneConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<PolicyService> phoneSmsServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert phoneSmsServiceProvider != null;
    this.phoneSmsServiceProvider = phoneSmsServiceProvider;
  }

  public static MembersInjector<PhoneConfigContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<PolicyService> phoneSmsServiceProvider) {
    return new PhoneConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, phoneSmsServiceProvider);
  }

  /**
   * A null fragment throws before any assignment. The three fields then follow in declaration
   * order.
   */
  @Override
  public void injectMembers(PhoneConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.policyService = phoneSmsServiceProvider.get();
  }
}
