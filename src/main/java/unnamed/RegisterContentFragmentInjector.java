/*
 * Dagger members injector for the register content fragment. create passes four providers straight
 * to the constructor, which keeps them, and injectMembers asks each provider for a value every
 * time it runs. Nothing is cached, so injecting two fragments makes eight provider calls.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills languageHelper, requestProxy, viewUtils and childApi of RegisterContentFragment, in
 * that order.
 */
public final class RegisterContentFragmentInjector implements MembersInjector<RegisterContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  private final Provider<ChildApi> childApiProvider;

  public RegisterContentFragmentInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> childApiProvider) {
    // The asserts only run with assertions enabled. A null provider otherwise fails with
    // NullPointerException in injectMembers.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  public static MembersInjector<RegisterContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> childApiProvider) {
    return new RegisterContentFragmentInjector(
        languageHelperProvider, requestProxyProvider, viewUtilsProvider, childApiProvider);
  }

  @Override
  public void injectMembers(RegisterContentFragment instance) {
    // Rejecting null first means no provider is called for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    instance.childApi = childApiProvider.get();
  }

}
