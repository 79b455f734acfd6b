/*
 * Builds and applies a Dagger members injector for BaseConfigListFragment. create and the
 * constructor take the providers in the same order in which the fields are filled. Each
 * injectMembers call fetches a value from every provider rather than caching one, and a null
 * fragment throws NullPointerException.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects languageHelper, requestProxy and policyService into BaseConfigListFragment.
 */
public final class BaseConfigListFragmentInjector implements MembersInjector<BaseConfigListFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<PolicyService> policyServiceProvider;

  public BaseConfigListFragmentInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> policyServiceProvider) {
    // As with any Java assert, these checks run only when assertions are enabled.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert policyServiceProvider != null;
    this.policyServiceProvider = policyServiceProvider;
  }

  public static MembersInjector<BaseConfigListFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<PolicyService> policyServiceProvider) {
    return new BaseConfigListFragmentInjector(languageHelperProvider, requestProxyProvider, policyServiceProvider);
  }

  @Override
  public void injectMembers(BaseConfigListFragment instance) {
    // The null check comes first, so a missing fragment fails with a clear message before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.policyService = policyServiceProvider.get();
  }

}
