package unnamed;

import android.content.Context;

/**
 * Fills the six injected fields of a ChildApi that has already been constructed. The constructor
 * is not called here.
 */
public final class ChildApiMembersInjector implements vf<ChildApi> {
  private final aer<AuthorizationManager> authManagerProvider;
  private final aer<RequestProxy> requestProxyProvider;
  private final aer<DeviceUtils> deviceInfoProvider;
  private final aer<Context> contextProvider;
  private final aer<PreferenceStore> preferencesProvider;
  private final aer<ParentPreferences> parentPreferencesProvider;

  public ChildApiMembersInjector(
      aer<AuthorizationManager> authManagerProvider,
      aer<RequestProxy> requestProxyProvider,
      aer<DeviceUtils> deviceInfoProvider,
      aer<Context> contextProvider,
      aer<PreferenceStore> preferencesProvider,
      aer<ParentPreferences> parentPreferencesProvider) {
    // Java assert only runs with assertions enabled. Otherwise a null provider is stored and fails
    // with a NullPointerException when a() is called.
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

  public static vf<ChildApi> create(
      aer<AuthorizationManager> authManagerProvider,
      aer<RequestProxy> requestProxyProvider,
      aer<DeviceUtils> deviceInfoProvider,
      aer<Context> contextProvider,
      aer<PreferenceStore> preferencesProvider,
      aer<ParentPreferences> parentPreferencesProvider) {
    return new ChildApiMembersInjector(
        authManagerProvider,
        requestProxyProvider,
        deviceInfoProvider,
        contextProvider,
        preferencesProvider,
        parentPreferencesProvider);
  }

  /**
   * Throws NullPointerException for a null target. Fields are set in order, so if a provider
   * throws, the earlier fields stay set and the later ones keep their old values.
   */
  @Override
  public void a(ChildApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and the provider decides whether the object is
    // shared or new.
    instance.authManager = authManagerProvider.a();
    instance.requestProxy = requestProxyProvider.a();
    instance.deviceInfo = deviceInfoProvider.a();
    instance.context = contextProvider.a();
    instance.preferences = preferencesProvider.a();
    instance.parentPreferences = parentPreferencesProvider.a();
  }
}
