package unnamed;

import ir.tallabex.parents.ui.fragment.content.RegisterCodeContentFragment;

/**
 * Fills the six injected fields of RegisterCodeContentFragment from the providers given at
 * construction. One injector can serve any number of fragments.
 */
public final class RegisterCodeContentFragmentInjector implements vf<RegisterCodeContentFragment> {
  private final aer<LocaleProvider> dataProvider;
  private final aer<RequestProxy> configProvider;
  private final aer<TextFormatter> navigatorProvider;
  private final aer<ParentService> cacheProvider;
  private final aer<Session> sessionProvider;
  private final aer<ParentPreferences> eventBusProvider;

  public RegisterCodeContentFragmentInjector(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<TextFormatter> navigatorProvider,
      aer<ParentService> cacheProvider,
      aer<Session> sessionProvider,
      aer<ParentPreferences> eventBusProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, during injection.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static vf<RegisterCodeContentFragment> create(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<TextFormatter> navigatorProvider,
      aer<ParentService> cacheProvider,
      aer<Session> sessionProvider,
      aer<ParentPreferences> eventBusProvider) {
    return new RegisterCodeContentFragmentInjector(
        dataProvider, configProvider, navigatorProvider, cacheProvider, sessionProvider, eventBusProvider);
  }

  @Override
  public void a(RegisterCodeContentFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.a();
    instance.eventSubscriber = configProvider.a();
    instance.localizer = navigatorProvider.a();
    instance.requestManager = cacheProvider.a();
    instance.accountManager = sessionProvider.a();
    instance.sessionStore = eventBusProvider.a();
    // dataProvider is read a second time here, so presenter and resourceProvider each come from a
    // separate call.
    instance.resourceProvider = dataProvider.a();
  }

}
