/*
 * Prepares a ChangePassContentFragment by writing four dependencies into its fields. Each
 * injectMembers call reads every stored provider once, in the order the fields are assigned.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChangePassContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * viewUtils is filled from a ViewUtils provider and accountService from a Session provider,
 * next to the base pair.
 */
public final class ChangePassContentFragmentMembersInjector
    implements MembersInjector<ChangePassContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  private final Provider<Session> accountServiceProvider;

  public ChangePassContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<Session> accountServiceProvider) {
    // These asserts run only with -ea. Without it a null provider is kept, and the failure appears
    // as a NullPointerException at injection time.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Static factory with the constructor's argument order and no extra behaviour.
   */
  public static MembersInjector<ChangePassContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<Session> accountServiceProvider) {
    return new ChangePassContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, viewUtilsProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(ChangePassContentFragment instance) {
    // Rejecting null first means a bad call invokes none of the four providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    // Set last, so it is assigned only when the three earlier get() calls succeed.
    instance.accountService = accountServiceProvider.get();
  }
}
