/*
 * Field-injects a ChildListContentFragment from six stored providers: the two that every fragment
 * injector here sets, plus a ChildApi, a Session, an UpdateService and a NotificationHelper. The
 * constructor and create only store the providers. Each injectMembers call reads every provider
 * once and writes the results straight into the fragment's fields, in a fixed order.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildListContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChildListContentFragmentMembersInjector
    implements MembersInjector<ChildListContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ChildApi> childServiceProvider;
  private final Provider<Session> accountServiceProvider;
  private final Provider<UpdateService> updateCheckerProvider;
  private final Provider<NotificationHelper> updateNotifierProvider;

  public ChildListContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ChildApi> childServiceProvider,
      Provider<Session> accountServiceProvider,
      Provider<UpdateService> updateCheckerProvider,
      Provider<NotificationHelper> updateNotifierProvider) {
    // Assertions run only under -ea; otherwise a null provider is kept and throws on its first
    // get().
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert childServiceProvider != null;
    this.childServiceProvider = childServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert updateCheckerProvider != null;
    this.updateCheckerProvider = updateCheckerProvider;
    assert updateNotifierProvider != null;
    this.updateNotifierProvider = updateNotifierProvider;
  }

  /**
   * Static factory with the constructor's six-argument order.
   */
  public static MembersInjector<ChildListContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ChildApi> childServiceProvider,
      Provider<Session> accountServiceProvider,
      Provider<UpdateService> updateCheckerProvider,
      Provider<NotificationHelper> updateNotifierProvider) {
    return new ChildListContentFragmentMembersInjector(
        languageHelperProvider,
        requestProxyProvider,
        childServiceProvider,
        accountServiceProvider,
        updateCheckerProvider,
        updateNotifierProvider);
  }

  @Override
  public void injectMembers(ChildListContentFragment instance) {
    // Null is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // If this provider is ChildApiProvider, the fragment gets a newly built and injected ChildApi
    // on each call rather than a shared one.
    instance.childService = childServiceProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.updateChecker = updateCheckerProvider.get();
    // Assigned last, so updateNotifier is set only when the five earlier get() calls succeed.
    instance.updateNotifier = updateNotifierProvider.get();
  }
}
