package unnamed;

import ir.tallabex.parents.ui.fragment.content.BasePhoneBrowserConfigContentFragment;

/**
 * This injector sets only the two base fields and nothing a subclass declares.
 */
public final class BasePhoneBrowserConfigContentFragmentMembersInjector
    implements vf<BasePhoneBrowserConfigContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;

  public BasePhoneBrowserConfigContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
  }

  public static vf<BasePhoneBrowserConfigContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider) {
    return new BasePhoneBrowserConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider);
  }

  /**
   * A null fragment throws before either field is set.
   */
  @Override
  public void a(BasePhoneBrowserConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
  }
}
