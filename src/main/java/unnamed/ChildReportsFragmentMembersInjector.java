/*
 * Injects a ChildReportsFragment the same way as the content-fragment variant. Three providers are
 * stored at construction, each is read once whenever injectMembers runs, and the results are
 * written directly to the fragment's fields.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.ChildReportsFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChildReportsFragmentMembersInjector implements MembersInjector<ChildReportsFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<FontManager> fontProvider;

  public ChildReportsFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<FontManager> fontProvider) {
    // These asserts apply only under -ea.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert fontProvider != null;
    this.fontProvider = fontProvider;
  }

  /**
   * Static factory with no checks beyond the constructor's asserts.
   */
  public static MembersInjector<ChildReportsFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<FontManager> fontProvider) {
    return new ChildReportsFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, fontProvider);
  }

  @Override
  public void injectMembers(ChildReportsFragment instance) {
    // A null instance causes a NullPointerException, and no field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // The unqualified fontProvider is this injector's Provider<FontManager>; its value lands in
    // the fragment's fontProvider field.
    instance.fontProvider = fontProvider.get();
  }
}
