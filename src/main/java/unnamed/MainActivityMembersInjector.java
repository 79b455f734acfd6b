/*
 * Field-injects a MainActivity from six stored providers, reading each once per injectMembers call
 * and assigning the results directly. It sets no requestProxy, and it puts its LanguageHelper into
 * configurationListener rather than languageHelper.
 */
package unnamed;

import ir.tallabex.parents.ui.activity.MainActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets six fields of a MainActivity in one pass.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * A LanguageHelper provider stored under the name configurationListenerProvider; it fills the
   * activity's configurationListener field.
   */
  private final Provider<LanguageHelper> configurationListenerProvider;
  private final Provider<FontManager> fontManagerProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  /**
   * Named deviceInfoProvider, it fills the activity's deviceUtils field, while
   * ChildApiMembersInjector writes the same type to deviceInfo.
   */
  private final Provider<DeviceUtils> deviceInfoProvider;
  private final Provider<ParentPreferences> preferencesProvider;
  private final Provider<Session> sessionProvider;

  public MainActivityMembersInjector(
      Provider<LanguageHelper> configurationListenerProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<ParentPreferences> preferencesProvider,
      Provider<Session> sessionProvider) {
    // Active only with -ea; otherwise a null provider passes here and fails at injection.
    assert configurationListenerProvider != null;
    this.configurationListenerProvider = configurationListenerProvider;
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LanguageHelper> configurationListenerProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<DeviceUtils> deviceInfoProvider,
      Provider<ParentPreferences> preferencesProvider,
      Provider<Session> sessionProvider) {
    return new MainActivityMembersInjector(
        configurationListenerProvider,
        fontManagerProvider,
        viewUtilsProvider,
        deviceInfoProvider,
        preferencesProvider,
        sessionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Null is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configurationListener = configurationListenerProvider.get();
    instance.fontManager = fontManagerProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
    instance.deviceUtils = deviceInfoProvider.get();
    instance.preferences = preferencesProvider.get();
    // Assigned last; if an earlier get() throws, session keeps its previous value.
    instance.session = sessionProvider.get();
  }
}
