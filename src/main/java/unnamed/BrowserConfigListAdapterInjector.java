/*
 * Fills configService and context on a BrowserConfigListAdapter from their providers, calling each
 * once per injection. Null providers are only caught when Java assertions are enabled, and a null
 * adapter throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrowserConfigListAdapterInjector implements MembersInjector<BrowserConfigListAdapter> {
  private final Provider<PolicyService> configServiceProvider;
  private final Provider<Context> contextProvider;

  public BrowserConfigListAdapterInjector(Provider<PolicyService> configServiceProvider, Provider<Context> contextProvider) {  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BrowserConfigListAdapter> create(Provider<PolicyService> configServiceProvider, Provider<Context> contextProvider) {  
      return new BrowserConfigListAdapterInjector(configServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(BrowserConfigListAdapter instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only these two fields are set. The key and args are assigned by the adapter's constructor
    // after this call returns.
    instance.configService = configServiceProvider.get();    
    instance.context = contextProvider.get();  
  }

}
