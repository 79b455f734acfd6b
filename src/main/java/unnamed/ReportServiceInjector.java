/*
 * Supplies ReportService with the six collaborators its request methods rely on: authorization
 * manager, request proxy, device info, context, general preferences and parent preferences.
 * Providers are captured once at construction and queried on each injectMembers call, so injecting
 * two instances asks each provider twice.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportServiceInjector implements MembersInjector<ReportService> {
  /**
   * Each provider matches the field of the same name without the Provider suffix.
   */
  private final Provider<AuthorizationManager> authManagerProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<DeviceUtils> deviceInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<ParentPreferences> parentPreferencesProvider;

  public ReportServiceInjector(
      Provider<AuthorizationManager> authManagerProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {  
    // The assert keyword is ignored unless assertions are enabled, so these guards are not a
    // runtime guarantee.
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert parentPreferencesProvider != null;
    this.parentPreferencesProvider = parentPreferencesProvider;
  }

  /**
   * Static factory used in place of the constructor; it only forwards the six providers.
   */
  public static MembersInjector<ReportService> create(
      Provider<AuthorizationManager> authManagerProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {  
    return new ReportServiceInjector(authManagerProvider, requestProxyProvider, deviceInfoProvider, contextProvider, preferencesProvider, parentPreferencesProvider);
  }

  @Override
  public void injectMembers(ReportService instance) {  
    // A null target gets an explicit NullPointerException, and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authManager = authManagerProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
    // getServiceBaseUrl in BaseApiService reads parentPreferences, so without this field that
    // method fails on a null reference.
    instance.parentPreferences = parentPreferencesProvider.get();
  }

}
