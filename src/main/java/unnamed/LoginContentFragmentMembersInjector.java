/*
 * Readies a LoginContentFragment for use by writing six dependencies into its fields. The
 * constructor and create only keep the providers. injectMembers rejects a null fragment, then
 * calls each provider's get() once and assigns the results in declaration order, so a failing
 * provider leaves the fields after it unset by that call.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Six fields: viewUtils from ViewUtils, session from Session, childApi from ChildApi and
 * preferences from ParentPreferences, after the base pair.
 */
public final class LoginContentFragmentMembersInjector implements MembersInjector<LoginContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  /**
   * This provider supplies the fragment's session field.
   */
  private final Provider<Session> userAccountProvider;
  private final Provider<ChildApi> childApiProvider;
  /**
   * Typed ParentPreferences, it fills the fragment's preferences field, while
   * ChildApiMembersInjector uses a PreferenceStore for a field of the same name.
   */
  private final Provider<ParentPreferences> preferencesProvider;

  public LoginContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<Session> userAccountProvider,
      Provider<ChildApi> childApiProvider,
      Provider<ParentPreferences> preferencesProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails when get() runs.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert userAccountProvider != null;
    this.userAccountProvider = userAccountProvider;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory in the constructor's argument order; it adds no behaviour.
   */
  public static MembersInjector<LoginContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<Session> userAccountProvider,
      Provider<ChildApi> childApiProvider,
      Provider<ParentPreferences> preferencesProvider) {
    return new LoginContentFragmentMembersInjector(
        languageHelperProvider,
        requestProxyProvider,
        viewUtilsProvider,
        userAccountProvider,
        childApiProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(LoginContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    instance.session = userAccountProvider.get();
    // If this provider is ChildApiProvider, each injection of a login fragment receives its own
    // freshly injected ChildApi.
    instance.childApi = childApiProvider.get();
    // Set last, after session and childApi, so it is assigned only if every earlier get()
    // succeeded.
    instance.preferences = preferencesProvider.get();
  }
}
