package unnamed;

import ir.tallabex.parents.ui.fragment.content.RegisterCodeContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the six injected fields of RegisterCodeContentFragment from the providers given at
 * construction. One injector can serve any number of fragments.
 */
public final class RegisterCodeContentFragmentInjector implements MembersInjector<RegisterCodeContentFragment> {
  private final Provider<LanguageHelper> dataProvider;
  private final Provider<RequestProxy> configProvider;
  private final Provider<ViewUtils> navigatorProvider;
  private final Provider<ChildApi> cacheProvider;
  private final Provider<Session> sessionProvider;
  private final Provider<ParentPreferences> eventBusProvider;

  public RegisterCodeContentFragmentInjector(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ViewUtils> navigatorProvider,
      Provider<ChildApi> cacheProvider,
      Provider<Session> sessionProvider,
      Provider<ParentPreferences> eventBusProvider) {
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

  public static MembersInjector<RegisterCodeContentFragment> create(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ViewUtils> navigatorProvider,
      Provider<ChildApi> cacheProvider,
      Provider<Session> sessionProvider,
      Provider<ParentPreferences> eventBusProvider) {
    return new RegisterCodeContentFragmentInjector(
        dataProvider, configProvider, navigatorProvider, cacheProvider, sessionProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RegisterCodeContentFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = dataProvider.get();
    instance.requestProxy = configProvider.get();
    instance.viewUtils = navigatorProvider.get();
    instance.childApi = cacheProvider.get();
    instance.accountManager = sessionProvider.get();
    instance.preferences = eventBusProvider.get();
    // dataProvider is read a second time here, so presenter and resourceProvider each come from a
    // separate call.
    instance.localeProvider = dataProvider.get();
  }

}
