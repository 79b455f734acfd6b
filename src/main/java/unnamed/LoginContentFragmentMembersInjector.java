package unnamed;

import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Six fields: viewUtils from ViewUtils, session from Session, phoneService from ChildApi and
 * preferences from ParentPreferences, after the base pair.
 */
public final class LoginContentFragmentMembersInjector implements MembersInjector<LoginContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<ViewUtils> authServiceProvider;
  private final Provider<Session> userAccountProvider;
  private final Provider<ChildApi> phoneServiceProvider;
  private final Provider<ParentPreferences> preferencesProvider;

  public LoginContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ViewUtils> authServiceProvider,
      Provider<Session> userAccountProvider,
      Provider<ChildApi> phoneServiceProvider,
      Provider<ParentPreferences> preferencesProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails when get() runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert userAccountProvider != null;
    this.userAccountProvider = userAccountProvider;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ViewUtils> authServiceProvider,
      Provider<Session> userAccountProvider,
      Provider<ChildApi> phoneServiceProvider,
      Provider<ParentPreferences> preferencesProvider) {
    return new LoginContentFragmentMembersInjector(
        presenterProvider,
        eventSubscriberProvider,
        authServiceProvider,
        userAccountProvider,
        phoneServiceProvider,
        preferencesProvider);
  }

  /**
   * Rejects null first. If a provider throws, the fields set before it stay set and the rest keep
   * their old values.
   */
  @Override
  public void injectMembers(LoginContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.viewUtils = authServiceProvider.get();
    instance.session = userAccountProvider.get();
    instance.childApi = phoneServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
