package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExtrasMembersInjector implements MembersInjector<HockeyAppProxyProvider.ProxyImpl> {
  private final Provider<DeviceUtils> dataProvider;
  private final Provider<ParentPreferences> parentPreferencesProvider;

  public ExtrasMembersInjector(
      Provider<DeviceUtils> dataProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {  
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert parentPreferencesProvider != null;
    this.parentPreferencesProvider = parentPreferencesProvider;
  }

  public static MembersInjector<HockeyAppProxyProvider.ProxyImpl> create(
      Provider<DeviceUtils> dataProvider,
      Provider<ParentPreferences> parentPreferencesProvider) {  
    return new ExtrasMembersInjector(dataProvider, parentPreferencesProvider);
  }

  @Override
  public void injectMembers(HockeyAppProxyProvider.ProxyImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.crashHandler = dataProvider.get();
    instance.settings = parentPreferencesProvider.get();
  }

}
