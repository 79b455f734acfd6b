package unnamed;

import ir.tallabex.parents.ui.fragment.content.AppConfigContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects presenter and eventSubscriber, assigned here again rather than delegated, plus
 * configService, a PolicyService.
 */
public final class AppConfigContentFragmentMembersInjector
    implements MembersInjector<AppConfigContentFragment> {
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<PolicyService> configServiceProvider;

  public AppConfigContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<PolicyService> configServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<AppConfigContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<PolicyService> configServiceProvider) {
    return new AppConfigContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, configServiceProvider);
  }

  /**
   * Throws NullPointerException on a null fragment. A provider that throws leaves the earlier
   * fields set.
   */
  @Override
  public void injectMembers(AppConfigContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.configService = configServiceProvider.get();
  }
}
