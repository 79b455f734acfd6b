package unnamed;

import ir.tallabex.parents.ui.fragment.content.SignUpContentFragment;

/**
 * Injects presenter, eventSubscriber, localizer and accountManager into SignUpContentFragment. It
 * takes no ParentService or ParentPreferences provider.
 */
public final class SignUpContentFragmentInjector implements vf<SignUpContentFragment> {
  private final aer<LocaleProvider> dataProvider;
  private final aer<RequestProxy> configProvider;
  private final aer<TextFormatter> navigatorProvider;
  private final aer<Session> sessionProvider;

  public SignUpContentFragmentInjector(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<TextFormatter> navigatorProvider,
      aer<Session> sessionProvider) {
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

  public static vf<SignUpContentFragment> create(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<TextFormatter> navigatorProvider,
      aer<Session> sessionProvider) {
    return new SignUpContentFragmentInjector(
        dataProvider, configProvider, navigatorProvider, sessionProvider);
  }

  @Override
  public void a(SignUpContentFragment instance) {
    // Null fragments are rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.a();
    instance.eventSubscriber = configProvider.a();
    instance.localizer = navigatorProvider.a();
    instance.accountManager = sessionProvider.a();
  }

}
