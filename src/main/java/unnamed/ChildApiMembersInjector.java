/*
 * Supplies a ChildApi with the six collaborators it keeps in fields, among them the Android
 * Context and two preference stores. ChildApiProvider creates each ChildApi with new and
 * immediately passes it here through MembersInjectors.injectMembers, so every ChildApi it hands
 * out has these fields set. Each injectMembers call asks each provider for one value.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChildApiMembersInjector implements MembersInjector<ChildApi> {
  /**
   * Providers are stored rather than values, so each injection reads fresh from them.
   */
  private final Provider<AuthorizationManager> authManagerProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<DeviceUtils> deviceInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<ParentPreferences> parentPreferencesProvider;

  public ChildApiMembersInjector(
      Provider<AuthorizationManager> authManagerProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {
    // Java assert only runs with assertions enabled. Otherwise a null provider is stored and fails
    // with a NullPointerException when get() is called.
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
   * Returns a new injector on each call; it keeps no state besides the six providers.
   */
  public static MembersInjector<ChildApi> create(
      Provider<AuthorizationManager> authManagerProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {
    return new ChildApiMembersInjector(
        authManagerProvider,
        requestProxyProvider,
        deviceInfoProvider,
        contextProvider,
        preferencesProvider,
        parentPreferencesProvider);
  }

  @Override
  public void injectMembers(ChildApi instance) {
    // A null ChildApi is rejected before any of the six providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow declaration order. A get() that throws stops injection there, so later
    // fields such as context and the two preference fields keep their previous values.
    instance.authManager = authManagerProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.parentPreferences = parentPreferencesProvider.get();
  }
}
