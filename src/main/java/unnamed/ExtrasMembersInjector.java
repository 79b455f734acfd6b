/*
 * Dagger members injector that sets the device-info and settings fields on an already constructed
 * ProxyImpl, taking each from its own provider. Construction and injection are separate steps, so
 * whoever creates the instance must call injectMembers before those fields are used.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExtrasMembersInjector implements MembersInjector<HockeyAppProxyProvider.ProxyImpl> {
  private final Provider<DeviceUtils> deviceInfoProvider;
  private final Provider<ParentPreferences> parentPreferencesProvider;

  public ExtrasMembersInjector(
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {  
    // These are plain Java asserts, so they check for null only when the runtime has assertions
    // enabled.
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert parentPreferencesProvider != null;
    this.parentPreferencesProvider = parentPreferencesProvider;
  }

  public static MembersInjector<HockeyAppProxyProvider.ProxyImpl> create(
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {  
    return new ExtrasMembersInjector(deviceInfoProvider, parentPreferencesProvider);
  }

  @Override
  public void injectMembers(HockeyAppProxyProvider.ProxyImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider get() call, and the instance is only written to here, never
    // read.
    instance.deviceInfo = deviceInfoProvider.get();
    instance.settings = parentPreferencesProvider.get();
  }

}
