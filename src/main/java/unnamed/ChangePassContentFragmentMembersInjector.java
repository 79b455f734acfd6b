package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChangePassContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * passwordChanger is filled from a ViewUtils provider and accountService from a Session provider,
 * next to the base pair.
 */
public final class ChangePassContentFragmentMembersInjector
    implements MembersInjector<ChangePassContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<ViewUtils> passwordChangerProvider;
  private final Provider<Session> accountServiceProvider;

  public ChangePassContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ViewUtils> passwordChangerProvider,
      Provider<Session> accountServiceProvider) {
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

  public static MembersInjector<ChangePassContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ViewUtils> passwordChangerProvider,
      Provider<Session> accountServiceProvider) {
    return new ChangePassContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, passwordChangerProvider, accountServiceProvider);
  }

  /**
   * A null target throws before any assignment. A throwing provider leaves the earlier fields set.
   */
  @Override
  public void injectMembers(ChangePassContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.viewUtils = passwordChangerProvider.get();
    instance.accountService = accountServiceProvider.get();
  }
}
