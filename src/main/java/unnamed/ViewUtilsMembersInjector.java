/*
 * Sets the languageHelper field of a ViewUtils from its provider, asking the provider anew on each
 * injectMembers call; create is a static shorthand for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewUtilsMembersInjector implements MembersInjector<ViewUtils> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public ViewUtilsMembersInjector(Provider<LanguageHelper> languageHelperProvider) {
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<ViewUtils> create(Provider<LanguageHelper> languageHelperProvider) {
    return new ViewUtilsMembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(ViewUtils instance) {
    // Null targets fail before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
  }
}
