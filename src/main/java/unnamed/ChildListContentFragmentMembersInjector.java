package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;

/**
 * Six fields: the base pair, then childService from ChildApi, accountService from Session,
 * updateChecker from UpdateService and updateNotifier from NotificationHelper.
 */
public final class ChildListContentFragmentMembersInjector
    implements vf<ChildListContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<ChildApi> childServiceProvider;
  private final aer<Session> accountServiceProvider;
  private final aer<UpdateService> updateCheckerProvider;
  private final aer<NotificationHelper> updateNotifierProvider;

  public ChildListContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ChildApi> childServiceProvider,
      aer<Session> accountServiceProvider,
      aer<UpdateService> updateCheckerProvider,
      aer<NotificationHelper> updateNotifierProvider) {
    // assert is a no-op unless assertions are enabled, so a null here surfaces later as a
    // NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert childServiceProvider != null;
    this.childServiceProvider = childServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert updateCheckerProvider != null;
    this.updateCheckerProvider = updateCheckerProvider;
    assert updateNotifierProvider != null;
    this.updateNotifierProvider = updateNotifierProvider;
  }

  public static vf<ChildListContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ChildApi> childServiceProvider,
      aer<Session> accountServiceProvider,
      aer<UpdateService> updateCheckerProvider,
      aer<NotificationHelper> updateNotifierProvider) {
    return new ChildListContentFragmentMembersInjector(
        presenterProvider,
        eventSubscriberProvider,
        childServiceProvider,
        accountServiceProvider,
        updateCheckerProvider,
        updateNotifierProvider);
  }

  /**
   * Null is rejected up front. The fields are filled in declaration order, so one failing provider
   * leaves the later ones untouched.
   */
  @Override
  public void a(ChildListContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.childService = childServiceProvider.a();
    instance.accountService = accountServiceProvider.a();
    instance.updateChecker = updateCheckerProvider.a();
    instance.updateNotifier = updateNotifierProvider.a();
  }
}
