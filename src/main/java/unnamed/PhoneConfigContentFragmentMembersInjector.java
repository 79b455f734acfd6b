/*
 * Injects a PhoneConfigContentFragment from three stored providers, reading each once per
 * injectMembers call and assigning the values directly to its fields.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.PhoneConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneConfigContentFragmentMembersInjector
    implements MembersInjector<PhoneConfigContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  /**
   * Named phoneSmsServiceProvider, it writes the fragment's policyService field. The AppConfig and
   * BrowserConfig injectors also take PolicyService providers for their own fields.
   */
  private final Provider<PolicyService> phoneSmsServiceProvider;

  public PhoneConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> phoneSmsServiceProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails at get().
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert phoneSmsServiceProvider != null;
    this.phoneSmsServiceProvider = phoneSmsServiceProvider;
  }

  public static MembersInjector<PhoneConfigContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> phoneSmsServiceProvider) {
    return new PhoneConfigContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, phoneSmsServiceProvider);
  }

  @Override
  public void injectMembers(PhoneConfigContentFragment instance) {
    // A null fragment throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // The last assignment, reached only when the two earlier get() calls succeed.
    instance.policyService = phoneSmsServiceProvider.get();
  }
}
