/*
 * Process-wide static registry for the core component, the core objects holder and the
 * Application, which are set at startup and read later. Each getter throws
 * IllegalArgumentException while its value is unset. Each setter throws if its value is already
 * set. Setup must therefore finish before the first read, and a value cannot be replaced once set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class CoreHolder {

  private static CoreComponent coreComponent;
  private static CoreObjectsHolder coreObjectsHolder;
  private static Application application;

  public static CoreComponent getCoreComponent() {
    if(coreComponent == null) {
      throw new IllegalArgumentException("Core component is null!");
    }
    return coreComponent;
  }

  public static void setCoreComponent(CoreComponent component) {
    if(coreComponent != null) {
      throw new IllegalArgumentException("Cannot set core component twice!");
    }
    CoreHolder.coreComponent = component;
  }

  public static CoreObjectsHolder getCoreObjectsHolder() {
    if(coreObjectsHolder == null) {
      throw new IllegalArgumentException("CoreObjectsHolder is null!");
    }
    return coreObjectsHolder;
  }

  public static void setCoreObjectsHolder(CoreObjectsHolder holder) {
    if(coreObjectsHolder != null) {
      throw new IllegalArgumentException("Cannot set core objects holder twice!");
    }
    CoreHolder.coreObjectsHolder = holder;
  }

  public static Application getApplication() {
    if(application == null) {
      throw new IllegalArgumentException("Application is null!");
    }
    return application;
  }

  /**
   * Returns the Application as a Context, with the same unset check as getApplication.
   */
  public static Context getContext() {
    return getApplication();
  }

  public static void setApplication(Application application) {
    if(CoreHolder.application != null) {
      throw new IllegalArgumentException("Cannot set application twice!");
    }
    CoreHolder.application = application;
  }

  /**
   * Gives shared access to the AuthorizationManager and the PreferenceStore through abstract
   * getters.
   */
  public abstract static class CoreObjectsHolder {

    public abstract AuthorizationManager getAuthManager();

    public abstract PreferenceStore getPreferences();

  }
}
