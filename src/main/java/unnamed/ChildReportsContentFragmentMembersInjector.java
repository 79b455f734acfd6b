package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildReportsContentFragment;

/**
 * The provider field shares its name with the fragment field it fills.
 */
public final class ChildReportsContentFragmentMembersInjector
    implements vf<ChildReportsContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<FontManager> fontProvider;

  public ChildReportsContentFragmentMembersInjector(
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

  public static vf<ChildReportsContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<FontManager> fontProvider) {
    return new ChildReportsContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, fontProvider);
  }

  @Override
  public void a(ChildReportsContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    // The bare fontProvider is this injector's provider field. instance.fontProvider is the
    // fragment's field.
    instance.fontProvider = fontProvider.a();
  }
}
