/*
 * Keeps a FontManager provider and a LanguageHelper provider, and copies one value from each into
 * a CustomEditText when injectMembers runs. create builds the same injector as the constructor.
 */
package unnamed;

import ir.zennetro.core.ui.view.CustomEditText;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the typeface helper and the LanguageHelper held in languageHelper on an existing
 * CustomEditText. Neither field is set until this runs.
 */
public final class CustomEditTextMembersInjector implements MembersInjector<CustomEditText> {
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public CustomEditTextMembersInjector(
      Provider<FontManager> fontManagerProvider, Provider<LanguageHelper> languageHelperProvider) {
    // These asserts run only with JVM assertions enabled, so without them a null provider is
    // stored and fails at injection.
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<CustomEditText> create(
      Provider<FontManager> fontManagerProvider, Provider<LanguageHelper> languageHelperProvider) {
    return new CustomEditTextMembersInjector(fontManagerProvider, languageHelperProvider);
  }

  @Override
  public void injectMembers(CustomEditText instance) {
    // Null targets are rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The font manager is fetched first; if that get throws, neither field is set.
    instance.typefaceHelper = fontManagerProvider.get();
    instance.languageHelper = languageHelperProvider.get();
  }
}
