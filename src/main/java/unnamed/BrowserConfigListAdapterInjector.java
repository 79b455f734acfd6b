package unnamed;

import android.content.Context;

/**
 * Sets configService and context on BrowserConfigListAdapter. Both are used when loading and
 * building items.
 */
public final class BrowserConfigListAdapterInjector implements vf<BrowserConfigListAdapter> {
  private final aer<PolicyService> configServiceProvider;
  private final aer<Context> contextProvider;

  public BrowserConfigListAdapterInjector(aer<PolicyService> configServiceProvider, aer<Context> contextProvider) {  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static vf<BrowserConfigListAdapter> create(aer<PolicyService> configServiceProvider, aer<Context> contextProvider) {  
      return new BrowserConfigListAdapterInjector(configServiceProvider, contextProvider);
  }

  @Override
  public void a(BrowserConfigListAdapter instance) {  
    // A null instance fails here, before any field is written.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configService = configServiceProvider.a();    
    instance.context = contextProvider.a();  
  }

}
