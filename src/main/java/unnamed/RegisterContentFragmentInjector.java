package unnamed;

import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;

/**
 * Fills presenter, eventSubscriber, localizer and requestManager of RegisterContentFragment, in
 * that order.
 */
public final class RegisterContentFragmentInjector implements vf<RegisterContentFragment> {
  private final aer<LocaleProvider> dataProvider;
  private final aer<RequestProxy> configProvider;
  private final aer<TextFormatter> navigatorProvider;
  private final aer<ParentService> cacheProvider;

  public RegisterContentFragmentInjector(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<TextFormatter> navigatorProvider,
      aer<ParentService> cacheProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider surfaces at injection
    // time.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static vf<RegisterContentFragment> create(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<TextFormatter> navigatorProvider,
      aer<ParentService> cacheProvider) {
    return new RegisterContentFragmentInjector(
        dataProvider, configProvider, navigatorProvider, cacheProvider);
  }

  @Override
  public void a(RegisterContentFragment instance) {
    // Null fragments are rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.a();
    instance.eventSubscriber = configProvider.a();
    instance.localizer = navigatorProvider.a();
    instance.requestManager = cacheProvider.a();
  }

}
