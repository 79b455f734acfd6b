package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChangePassContentFragment;

/**
 * passwordChanger is filled from a ViewUtils provider and accountService from a Session provider,
 * next to the base pair.
 */
public final class ChangePassContentFragmentMembersInjector
    implements vf<ChangePassContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<ViewUtils> passwordChangerProvider;
  private final aer<Session> accountServiceProvider;

  public ChangePassContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ViewUtils> passwordChangerProvider,
      aer<Session> accountServiceProvider) {
    // These checks only run with assertions enabled. Otherwise a null provider fails at injection
    // time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert passwordChangerProvider != null;
    this.passwordChangerProvider = passwordChangerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static vf<ChangePassContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ViewUtils> passwordChangerProvider,
      aer<Session> accountServiceProvider) {
    return new ChangePassContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, passwordChangerProvider, accountServiceProvider);
  }

  /**
   * A null target throws before any assignment. A throwing provider leaves the earlier fields set.
   */
  @Override
  public void a(ChangePassContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.passwordChanger = passwordChangerProvider.a();
    instance.accountService = accountServiceProvider.a();
  }
}
