package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildReportsContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The provider field shares its name with the fragment field it fills.
 */
public final class ChildReportsContentFragmentMembersInjector
    implements MembersInjector<ChildReportsContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<FontManager> fontProvider;

  public ChildReportsContentFragmentMembersInjector(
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

  public static MembersInjector<ChildReportsContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<FontManager> fontProvider) {
    return new ChildReportsContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, fontProvider);
  }

  @Override
  public void injectMembers(ChildReportsContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    // The bare fontProvider is this injector's provider field. instance.fontProvider is the
    // fragment's field.
    instance.fontProvider = fontProvider.get();
  }
}
