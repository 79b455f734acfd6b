package unnamed;

import ir.tallabex.parents.ui.activity.MainActivity;

/**
 * Sets six fields of a MainActivity in one pass. The field names do not follow the types:
 * navigator gets a ViewUtils and analytics a DeviceUtils.
 */
public final class MainActivityMembersInjector implements vf<MainActivity> {
  private final aer<UiManager> configurationListenerProvider;
  private final aer<FontManager> helperProvider;
  private final aer<ViewUtils> navigatorProvider;
  private final aer<DeviceUtils> analyticsProvider;
  private final aer<ParentPreferences> preferencesProvider;
  private final aer<Session> sessionProvider;

  public MainActivityMembersInjector(
      aer<UiManager> configurationListenerProvider,
      aer<FontManager> helperProvider,
      aer<ViewUtils> navigatorProvider,
      aer<DeviceUtils> analyticsProvider,
      aer<ParentPreferences> preferencesProvider,
      aer<Session> sessionProvider) {
    // These checks run only with assertions enabled. Without them, a null provider shows up as a
    // NullPointerException during injection.
    assert configurationListenerProvider != null;
    this.configurationListenerProvider = configurationListenerProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static vf<MainActivity> create(
      aer<UiManager> configurationListenerProvider,
      aer<FontManager> helperProvider,
      aer<ViewUtils> navigatorProvider,
      aer<DeviceUtils> analyticsProvider,
      aer<ParentPreferences> preferencesProvider,
      aer<Session> sessionProvider) {
    return new MainActivityMembersInjector(
        configurationListenerProvider,
        helperProvider,
        navigatorProvider,
        analyticsProvider,
        preferencesProvider,
        sessionProvider);
  }

  /**
   * A null activity is rejected before any field is touched. A provider that throws leaves the
   * earlier fields set.
   */
  @Override
  public void a(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configurationListener = configurationListenerProvider.a();
    instance.helper = helperProvider.a();
    instance.navigator = navigatorProvider.a();
    instance.analytics = analyticsProvider.a();
    instance.preferences = preferencesProvider.a();
    instance.session = sessionProvider.a();
  }
}
