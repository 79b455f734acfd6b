/*
 * Supplies a BaseFragment with its two shared dependencies: the providers are stored at
 * construction, and one value is read from each whenever injectMembers is called.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the pair every injector here starts with: languageHelper from LanguageHelper and
 * requestProxy from RequestProxy.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are kept rather than values, so each injection receives whatever the provider
   * returns at that moment.
   */
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;

  public BaseFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider) {
    // Each check applies only with assertions enabled (-ea), so without it a null provider is
    // accepted until its get() is called.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
  }

  /**
   * Equivalent to calling the constructor; callers can hold the result as a plain MembersInjector.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider) {
    return new BaseFragmentMembersInjector(languageHelperProvider, requestProxyProvider);
  }

  /**
   * Rejects null, then sets languageHelper before requestProxy.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
  }
}
