package unnamed;

import ir.tallabex.parents.ui.fragment.BaseFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the pair every injector here starts with: presenter from UiManager and eventSubscriber
 * from RequestProxy.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;

  public BaseFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider) {
    return new BaseFragmentMembersInjector(presenterProvider, eventSubscriberProvider);
  }

  /**
   * Rejects null, then sets presenter before eventSubscriber.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
  }
}
