package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildReportsFragment;

/**
 * Wiring identical to the ChildReportsContentFragment injector, but for the separate
 * ChildReportsFragment type.
 */
public final class ChildReportsFragmentMembersInjector implements vf<ChildReportsFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<FontManager> fontProvider;

  public ChildReportsFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<FontManager> fontProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert fontProvider != null;
    this.fontProvider = fontProvider;
  }

  public static vf<ChildReportsFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<FontManager> fontProvider) {
    return new ChildReportsFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, fontProvider);
  }

  @Override
  public void a(ChildReportsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    // fontProvider on the right is this injector's provider, not the fragment's field of the same
    // name.
    instance.fontProvider = fontProvider.a();
  }
}
