/*
 * Builds a new LanguageHelper on every get call by passing the current values of the preferences
 * and Context providers to its constructor, so each call reads the stored language and reapplies
 * the locale.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanguageHelperFactory implements Factory<LanguageHelper> {
  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<Context> contextProvider;

  public LanguageHelperFactory(
      Provider<PreferenceStore> preferencesProvider, Provider<Context> contextProvider) {
    assert preferencesProvider != null;
    // Enforced only when JVM assertions are enabled.
    this.preferencesProvider = preferencesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHelper get() {
    return new LanguageHelper(preferencesProvider.get(), contextProvider.get());
  }

  public static Factory<LanguageHelper> create(
      Provider<PreferenceStore> preferencesProvider, Provider<Context> contextProvider) {
    return new LanguageHelperFactory(preferencesProvider, contextProvider);
  }
}
