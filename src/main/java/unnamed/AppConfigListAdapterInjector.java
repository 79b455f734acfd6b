/*
 * Fills the three package-visible fields of AppConfigListAdapter, calling each provider once per
 * injection. Null providers are only caught when Java assertions are enabled. A null adapter
 * throws NullPointerException before any provider is called.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppConfigListAdapterInjector implements MembersInjector<AppConfigListAdapter> {
  private final Provider<PolicyService> configServiceProvider;
  private final Provider<ChildApi> childApiProvider;
  private final Provider<Context> contextProvider;

  public AppConfigListAdapterInjector(Provider<PolicyService> configServiceProvider, Provider<ChildApi> childApiProvider, Provider<Context> contextProvider) {  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppConfigListAdapter> create(Provider<PolicyService> configServiceProvider, Provider<ChildApi> childApiProvider, Provider<Context> contextProvider) {  
      return new AppConfigListAdapterInjector(configServiceProvider, childApiProvider, contextProvider);
  }

  @Override
  public void injectMembers(AppConfigListAdapter instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only these three fields are assigned. configKey and configArgs are left for the adapter's
    // constructor, which calls this injection first.
    instance.configService = configServiceProvider.get();    
    instance.childApi = childApiProvider.get();    
    instance.context = contextProvider.get();  
  }

}
