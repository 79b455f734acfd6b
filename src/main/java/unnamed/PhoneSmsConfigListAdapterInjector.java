/*
 * Fills configService and context on a PhoneSmsConfigListAdapter from their providers, calling
 * each once per injection. Null providers are only caught when Java assertions are enabled, and a
 * null adapter throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneSmsConfigListAdapterInjector implements MembersInjector<PhoneSmsConfigListAdapter> {
  private final Provider<PolicyService> configServiceProvider;
  private final Provider<Context> contextProvider;

  public PhoneSmsConfigListAdapterInjector(Provider<PolicyService> configServiceProvider, Provider<Context> contextProvider) {  
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PhoneSmsConfigListAdapter> create(Provider<PolicyService> configServiceProvider, Provider<Context> contextProvider) {  
      return new PhoneSmsConfigListAdapterInjector(configServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(PhoneSmsConfigListAdapter instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only these two fields are set. The key, args and phoneNumbers are left to the adapter
    // itself.
    instance.configService = configServiceProvider.get();    
    instance.context = contextProvider.get();  
  }

}
