/*
 * Dagger members injector for the sign-up content fragment. The constructor that create calls
 * stores four providers, and each injectMembers run pulls a value from every one, storing the
 * Session value as accountManager. Nothing is cached between runs, and a null fragment throws
 * NullPointerException before any provider is called.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.SignUpContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects languageHelper, requestProxy, viewUtils and accountManager into SignUpContentFragment. It
 * takes no ParentService or ParentPreferences provider.
 */
public final class SignUpContentFragmentInjector implements MembersInjector<SignUpContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  private final Provider<Session> sessionProvider;

  public SignUpContentFragmentInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<Session> sessionProvider) {
    // Java asserts check only when enabled; otherwise a null provider is stored and fails on get
    // in injectMembers.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SignUpContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<Session> sessionProvider) {
    return new SignUpContentFragmentInjector(
        languageHelperProvider, requestProxyProvider, viewUtilsProvider, sessionProvider);
  }

  @Override
  public void injectMembers(SignUpContentFragment instance) {
    // The null test runs first, so providers are not called for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    instance.accountManager = sessionProvider.get();
  }

}
