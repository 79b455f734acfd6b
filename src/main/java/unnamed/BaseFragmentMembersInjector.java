package unnamed;

import ir.tallabex.parents.ui.fragment.BaseFragment;

/**
 * Injects the pair every injector here starts with: presenter from UiManager and eventSubscriber
 * from RequestProxy.
 */
public final class BaseFragmentMembersInjector implements vf<BaseFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;

  public BaseFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
  }

  public static vf<BaseFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider) {
    return new BaseFragmentMembersInjector(presenterProvider, eventSubscriberProvider);
  }

  /**
   * Rejects null, then sets presenter before eventSubscriber.
   */
  @Override
  public void a(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
  }
}
