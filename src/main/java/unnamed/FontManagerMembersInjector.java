/*
 * Fills the preferences and context fields of a FontManager from two providers, preferences first,
 * asking each provider again on every injectMembers call; create is a static shorthand for the
 * constructor.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FontManagerMembersInjector implements MembersInjector<FontManager> {
  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<Context> contextProvider;

  public FontManagerMembersInjector(
      Provider<PreferenceStore> preferencesProvider, Provider<Context> contextProvider) {
    // Active only with JVM assertions enabled; otherwise a null provider fails at injection.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FontManager> create(
      Provider<PreferenceStore> preferencesProvider, Provider<Context> contextProvider) {
    return new FontManagerMembersInjector(preferencesProvider, contextProvider);
  }

  @Override
  public void injectMembers(FontManager instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.context = contextProvider.get();
  }
}
