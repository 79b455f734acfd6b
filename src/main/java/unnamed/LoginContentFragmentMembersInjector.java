package unnamed;

import ir.tallabex.parents.ui.fragment.content.LoginContentFragment;

/**
 * Six fields: authService from ViewUtils, userAccount from Session, phoneService from ChildApi and
 * preferences from ParentPreferences, after the base pair.
 */
public final class LoginContentFragmentMembersInjector implements vf<LoginContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<ViewUtils> authServiceProvider;
  private final aer<Session> userAccountProvider;
  private final aer<ChildApi> phoneServiceProvider;
  private final aer<ParentPreferences> preferencesProvider;

  public LoginContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ViewUtils> authServiceProvider,
      aer<Session> userAccountProvider,
      aer<ChildApi> phoneServiceProvider,
      aer<ParentPreferences> preferencesProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails when a() runs.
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

  public static vf<LoginContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ViewUtils> authServiceProvider,
      aer<Session> userAccountProvider,
      aer<ChildApi> phoneServiceProvider,
      aer<ParentPreferences> preferencesProvider) {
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
  public void a(LoginContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.authService = authServiceProvider.a();
    instance.userAccount = userAccountProvider.a();
    instance.phoneService = phoneServiceProvider.a();
    instance.preferences = preferencesProvider.a();
  }
}
