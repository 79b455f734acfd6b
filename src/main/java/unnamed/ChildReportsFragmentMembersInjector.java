package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildReportsFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Wiring identical to the ChildReportsContentFragment injector, but for the separate
 * ChildReportsFragment type.
 */
public final class ChildReportsFragmentMembersInjector implements MembersInjector<ChildReportsFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<FontManager> fontProvider;

  public ChildReportsFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<FontManager> fontProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert fontProvider != null;
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<ChildReportsFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<FontManager> fontProvider) {
    return new ChildReportsFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, fontProvider);
  }

  @Override
  public void injectMembers(ChildReportsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    // fontProvider on the right is this injector's provider, not the fragment's field of the same
    // name.
    instance.fontProvider = fontProvider.get();
  }
}
