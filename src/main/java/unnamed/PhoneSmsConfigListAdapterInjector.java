package unnamed;

import android.content.Context;

/**
 * Sets configService and context on PhoneSmsConfigListAdapter, used for the request and for
 * reading assets.
 */
public final class PhoneSmsConfigListAdapterInjector implements vf<PhoneSmsConfigListAdapter> {
  private final aer<PolicyService> configServiceProvider;
  private final aer<Context> contextProvider;

  public PhoneSmsConfigListAdapterInjector(aer<PolicyService> configServiceProvider, aer<Context> contextProvider) {  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static vf<PhoneSmsConfigListAdapter> create(aer<PolicyService> configServiceProvider, aer<Context> contextProvider) {  
      return new PhoneSmsConfigListAdapterInjector(configServiceProvider, contextProvider);
  }

  @Override
  public void a(PhoneSmsConfigListAdapter instance) {  
    // A null instance fails here, before any field is written.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configService = configServiceProvider.a();    
    instance.context = contextProvider.a();  
  }

}
