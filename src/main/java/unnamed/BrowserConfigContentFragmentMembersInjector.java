/*
 * Field injection for a BrowserConfigContentFragment. Three providers are stored when the injector
 * is built, and each is read with one get() only when injectMembers is called on a fragment.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.BrowserConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrowserConfigContentFragmentMembersInjector
    implements MembersInjector<BrowserConfigContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  /**
   * Typed as PolicyService, the same type used for AppConfig's configService and PhoneConfig's
   * policyService; this injector writes it to browserConfigService.
   */
  private final Provider<PolicyService> browserConfigServiceProvider;

  public BrowserConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> browserConfigServiceProvider) {
    // Enforced only when assertions are on. Without them a null provider is stored and fails later
    // inside injectMembers.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert browserConfigServiceProvider != null;
    this.browserConfigServiceProvider = browserConfigServiceProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; it behaves exactly like the
   * constructor.
   */
  public static MembersInjector<BrowserConfigContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> browserConfigServiceProvider) {
    return new BrowserConfigContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, browserConfigServiceProvider);
  }

  /**
   * Rejects null first, then assigns languageHelper, requestProxy and browserConfigService in that
   * order.
   */
  @Override
  public void injectMembers(BrowserConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // If an earlier get() threw, this line is never reached and browserConfigService keeps its
    // previous value.
    instance.browserConfigService = browserConfigServiceProvider.get();
  }
}
