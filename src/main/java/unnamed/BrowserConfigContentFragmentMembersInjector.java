package unnamed;

import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Same shape as the app config injector: the base pair plus browserConfigService, which is also a
 * PolicyService.
 */
public final class BrowserConfigContentFragmentMembersInjector
    implements MembersInjector<BrowserConfigContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<PolicyService> browserConfigServiceProvider;

  public BrowserConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<PolicyService> browserConfigServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert browserConfigServiceProvider != null;
    this.browserConfigServiceProvider = browserConfigServiceProvider;
  }

  public static MembersInjector<BrowserConfigContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<PolicyService> browserConfigServiceProvider) {
    return new BrowserConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, browserConfigServiceProvider);
  }

  /**
   * Rejects null first, then assigns presenter, eventSubscriber and browserConfigService in that
   * order.
   */
  @Override
  public void injectMembers(BrowserConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.browserConfigService = browserConfigServiceProvider.get();
  }
}
