/*
 * Fills a ChildReportsContentFragment's languageHelper, requestProxy and fontProvider fields from
 * three stored providers, reading each once per injectMembers call.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildReportsContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChildReportsContentFragmentMembersInjector
    implements MembersInjector<ChildReportsContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  /**
   * The provider field and the fragment field it fills share the name fontProvider, but the
   * fragment field holds a FontManager value, not a Provider.
   */
  private final Provider<FontManager> fontProvider;

  public ChildReportsContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<FontManager> fontProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at injection.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert fontProvider != null;
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<ChildReportsContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<FontManager> fontProvider) {
    return new ChildReportsContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, fontProvider);
  }

  @Override
  public void injectMembers(ChildReportsContentFragment instance) {
    // A null target throws before any get(), so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // Here fontProvider.get() reads this injector's own field, not the fragment's field of the
    // same name.
    instance.fontProvider = fontProvider.get();
  }
}
