/*
 * Injects languageHelper and requestProxy into a BasePhoneBrowserConfigContentFragment, taking one
 * value from each of two stored providers every time injectMembers runs.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.BasePhoneBrowserConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasePhoneBrowserConfigContentFragmentMembersInjector
    implements MembersInjector<BasePhoneBrowserConfigContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;

  /**
   * Stores both providers without calling them, so building the injector does no provider work.
   */
  public BasePhoneBrowserConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static MembersInjector<BasePhoneBrowserConfigContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider) {
    return new BasePhoneBrowserConfigContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider);
  }

  /**
   * A null instance throws NullPointerException before any get(). Otherwise languageHelper is
   * assigned first, then requestProxy, and a failing get() leaves the later field unset by this
   * call.
   */
  @Override
  public void injectMembers(BasePhoneBrowserConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
  }
}
