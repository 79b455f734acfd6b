package unnamed;

import android.content.Context;

/**
 * Sets the three fields that AppConfigListAdapter uses for its two requests and its strings.
 */
public final class AppConfigListAdapterInjector implements vf<AppConfigListAdapter> {
  private final aer<PolicyService> configServiceProvider;
  private final aer<ParentService> configStoreProvider;
  private final aer<Context> contextProvider;

  public AppConfigListAdapterInjector(aer<PolicyService> configServiceProvider, aer<ParentService> configStoreProvider, aer<Context> contextProvider) {  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static vf<AppConfigListAdapter> create(aer<PolicyService> configServiceProvider, aer<ParentService> configStoreProvider, aer<Context> contextProvider) {  
      return new AppConfigListAdapterInjector(configServiceProvider, configStoreProvider, contextProvider);
  }

  @Override
  public void a(AppConfigListAdapter instance) {  
    // A null instance fails here, before any field is written.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configService = configServiceProvider.a();    
    instance.configStore = configStoreProvider.a();    
    instance.context = contextProvider.a();  
  }

}
