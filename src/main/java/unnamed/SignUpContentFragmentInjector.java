package unnamed;

import ir.tallabex.parents.ui.fragment.content.SignUpContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects presenter, eventSubscriber, localizer and accountManager into SignUpContentFragment. It
 * takes no ParentService or ParentPreferences provider.
 */
public final class SignUpContentFragmentInjector implements MembersInjector<SignUpContentFragment> {
  private final Provider<LanguageHelper> dataProvider;
  private final Provider<RequestProxy> configProvider;
  private final Provider<ViewUtils> navigatorProvider;
  private final Provider<Session> sessionProvider;

  public SignUpContentFragmentInjector(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ViewUtils> navigatorProvider,
      Provider<Session> sessionProvider) {
    // Asserts guard only when enabled. Otherwise a null provider fails during injection.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SignUpContentFragment> create(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ViewUtils> navigatorProvider,
      Provider<Session> sessionProvider) {
    return new SignUpContentFragmentInjector(
        dataProvider, configProvider, navigatorProvider, sessionProvider);
  }

  @Override
  public void injectMembers(SignUpContentFragment instance) {
    // Null fragments are rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = dataProvider.get();
    instance.requestProxy = configProvider.get();
    instance.viewUtils = navigatorProvider.get();
    instance.accountManager = sessionProvider.get();
  }

}
