/*
 * Sets the single localeProvider field of a TimestampViewHolder from its provider, calling it once
 * per injection. A null provider is only caught when Java assertions are enabled. A null holder
 * throws NullPointerException before the provider is called.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimestampViewHolderInjector implements MembersInjector<TimestampViewHolder> {
  private final Provider<LanguageHelper> localeProviderProvider;

  public TimestampViewHolderInjector(Provider<LanguageHelper> localeProviderProvider) {  
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
  }

  public static MembersInjector<TimestampViewHolder> create(Provider<LanguageHelper> localeProviderProvider) {  
      return new TimestampViewHolderInjector(localeProviderProvider);
  }

  @Override
  public void injectMembers(TimestampViewHolder instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeProvider = localeProviderProvider.get();  
  }

}
