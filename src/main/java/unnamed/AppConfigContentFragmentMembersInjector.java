/*
 * Performs field injection on an AppConfigContentFragment from three stored providers, asking each
 * for one value per injectMembers call and writing it straight into the matching field.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.AppConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects languageHelper and requestProxy, assigned here again rather than delegated, plus
 * configService, a PolicyService.
 */
public final class AppConfigContentFragmentMembersInjector
    implements MembersInjector<AppConfigContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<PolicyService> configServiceProvider;

  public AppConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> configServiceProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and surfaces later as a NullPointerException from get().
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<AppConfigContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> configServiceProvider) {
    return new AppConfigContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, configServiceProvider);
  }

  @Override
  public void injectMembers(AppConfigContentFragment instance) {
    // Throwing here, before any assignment, means a null target never reaches a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // The PhoneConfig and BrowserConfig injectors also fill fields from PolicyService, each
    // through its own provider.
    instance.configService = configServiceProvider.get();
  }
}
