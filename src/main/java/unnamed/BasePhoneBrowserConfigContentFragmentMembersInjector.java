package unnamed;

import ir.tallabex.parents.ui.fragment.content.BasePhoneBrowserConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * This injector sets only the two base fields and nothing a subclass declares.
 */
public final class BasePhoneBrowserConfigContentFragmentMembersInjector
    implements MembersInjector<BasePhoneBrowserConfigContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;

  public BasePhoneBrowserConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
  }

  public static MembersInjector<BasePhoneBrowserConfigContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider) {
    return new BasePhoneBrowserConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider);
  }

  /**
   * A null fragment throws before either field is set.
   */
  @Override
  public void injectMembers(BasePhoneBrowserConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
  }
}
