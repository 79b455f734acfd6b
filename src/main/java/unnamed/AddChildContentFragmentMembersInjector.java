/*
 * Fills the dependency fields of an AddChildContentFragment that already exists. The constructor
 * and create only store the four providers, and nothing is fetched until injectMembers runs, which
 * calls get() on each provider once per call. The target fields must be reachable from this
 * package, because they are assigned directly.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.AddChildContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the base languageHelper and requestProxy directly, not through the base injector. It also
 * sets viewUtils from ViewUtils and childApi from ChildApi.
 */
public final class AddChildContentFragmentMembersInjector
    implements MembersInjector<AddChildContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  private final Provider<ChildApi> childApiProvider;

  public AddChildContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> childApiProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds; it adds no checks of its
   * own.
   */
  public static MembersInjector<AddChildContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> childApiProvider) {
    return new AddChildContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, viewUtilsProvider, childApiProvider);
  }

  @Override
  public void injectMembers(AddChildContentFragment instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If one get() throws, the fields already set keep their new
    // values and the later ones are left untouched.
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    instance.childApi = childApiProvider.get();
  }
}
