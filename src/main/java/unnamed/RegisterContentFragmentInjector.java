package unnamed;

import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills presenter, eventSubscriber, localizer and requestManager of RegisterContentFragment, in
 * that order.
 */
public final class RegisterContentFragmentInjector implements MembersInjector<RegisterContentFragment> {
  private final Provider<LanguageHelper> dataProvider;
  private final Provider<RequestProxy> configProvider;
  private final Provider<ViewUtils> navigatorProvider;
  private final Provider<ChildApi> cacheProvider;

  public RegisterContentFragmentInjector(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ViewUtils> navigatorProvider,
      Provider<ChildApi> cacheProvider) {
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

  public static MembersInjector<RegisterContentFragment> create(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<ViewUtils> navigatorProvider,
      Provider<ChildApi> cacheProvider) {
    return new RegisterContentFragmentInjector(
        dataProvider, configProvider, navigatorProvider, cacheProvider);
  }

  @Override
  public void injectMembers(RegisterContentFragment instance) {
    // Null fragments are rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = dataProvider.get();
    instance.requestProxy = configProvider.get();
    instance.viewUtils = navigatorProvider.get();
    instance.childApi = cacheProvider.get();
  }

}
