/*
 * Dagger factory that calls AppModule.providePreferenceStore on every get() call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreProvider implements Factory<PreferenceStore> {
  private final AppModule appModule;

  public PreferenceStoreProvider(AppModule appModule) {  
    // This check runs only when JVM assertions are enabled.
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public PreferenceStore get() {  
    // A null from the module is rejected with a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        appModule.providePreferenceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(AppModule appModule) {
    return new PreferenceStoreProvider(appModule);
  }
}
