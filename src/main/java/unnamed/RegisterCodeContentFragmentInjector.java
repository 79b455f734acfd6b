/*
 * Dagger members injector for the register-code content fragment. create and the constructor take
 * six providers in one order. injectMembers reads each provider for a fresh value and writes seven
 * fields, since LanguageHelper fills both languageHelper and localeProvider. The Session provider
 * feeds accountManager and the ParentPreferences provider feeds preferences. A null fragment
 * throws NullPointerException before anything is assigned.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.RegisterCodeContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterCodeContentFragmentInjector implements MembersInjector<RegisterCodeContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  private final Provider<ChildApi> childApiProvider;
  private final Provider<Session> sessionProvider;
  private final Provider<ParentPreferences> parentPreferencesProvider;

  /**
   * Every provider is expected to be non-null. The asserts only catch a null when assertions are
   * enabled; otherwise it surfaces as a NullPointerException in injectMembers.
   */
  public RegisterCodeContentFragmentInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> childApiProvider,
      Provider<Session> sessionProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert parentPreferencesProvider != null;
    this.parentPreferencesProvider = parentPreferencesProvider;
  }

  public static MembersInjector<RegisterCodeContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> childApiProvider,
      Provider<Session> sessionProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {
    return new RegisterCodeContentFragmentInjector(
        languageHelperProvider, requestProxyProvider, viewUtilsProvider, childApiProvider, sessionProvider, parentPreferencesProvider);
  }

  @Override
  public void injectMembers(RegisterCodeContentFragment instance) {
    // The check comes first, so a null fragment never triggers any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so whether two fragments share an instance depends on the
    // provider's scope.
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    instance.childApi = childApiProvider.get();
    instance.accountManager = sessionProvider.get();
    instance.preferences = parentPreferencesProvider.get();
    // languageHelperProvider is read a second time here, so languageHelper and localeProvider each
    // come from a separate call.
    instance.localeProvider = languageHelperProvider.get();
  }

}
