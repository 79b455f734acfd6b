/*
 * Factory that hands out the AuthorizationManager from AppModule on every get call, keeping no
 * copy. A null from the module makes get throw NullPointerException with the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizationManagerProvider implements Factory<AuthorizationManager> {
  private final AppModule appModule;

  public AuthorizationManagerProvider(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public AuthorizationManager get() {
    return Preconditions.checkNotNull(
        appModule.provideAuthorizationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationManager> create(AppModule appModule) {
    return new AuthorizationManagerProvider(appModule);
  }
}
