/*
 * Fills localeProvider, textFormatter and context on a ReportItemViewHolder, calling each provider
 * once per injection. Null providers are only caught when Java assertions are enabled, and a null
 * holder throws NullPointerException before any provider is called.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportItemViewHolderInjector implements MembersInjector<ReportItemViewHolder> {
  private final Provider<LanguageHelper> localeProviderProvider;
  private final Provider<ViewUtils> textFormatterProvider;
  private final Provider<Context> contextProvider;

  public ReportItemViewHolderInjector(Provider<LanguageHelper> localeProviderProvider, Provider<ViewUtils> textFormatterProvider, Provider<Context> contextProvider) {  
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert textFormatterProvider != null;
    this.textFormatterProvider = textFormatterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ReportItemViewHolder> create(Provider<LanguageHelper> localeProviderProvider, Provider<ViewUtils> textFormatterProvider, Provider<Context> contextProvider) {  
      return new ReportItemViewHolderInjector(localeProviderProvider, textFormatterProvider, contextProvider);
  }

  @Override
  public void injectMembers(ReportItemViewHolder instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments follow the holder's field order. Only these three fields are set, and the
    // views are looked up by the holder's constructor after this returns.
    instance.localeProvider = localeProviderProvider.get();    
    instance.textFormatter = textFormatterProvider.get();    
    instance.context = contextProvider.get();  
  }

}
