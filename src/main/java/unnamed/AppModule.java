package unnamed;

/**
 * Provides the AuthorizationManager and PreferenceStore the app has already built: the ones of the
 * session holder set on CoreHolder.
 */
public class AppModule {

  public PreferenceStore providePreferenceStore() {
    return CoreHolder.getCoreObjectsHolder().getPreferences();
  }

  public AuthorizationManager provideAuthorizationManager() {
    return CoreHolder.getCoreObjectsHolder().getAuthManager();
  }
}
