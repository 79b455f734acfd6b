package unnamed;

import android.content.Context;

/**
 * Sets the three package-private fields that ReportItemViewHolder reads in bind.
 */
public final class ReportItemViewHolderInjector implements vf<ReportItemViewHolder> {
  private final aer<LanguageHelper> localeProviderProvider;
  private final aer<ViewUtils> textFormatterProvider;
  private final aer<Context> contextProvider;

  /**
   * These null checks run only when Java assertions are enabled.
   */
  public ReportItemViewHolderInjector(aer<LanguageHelper> localeProviderProvider, aer<ViewUtils> textFormatterProvider, aer<Context> contextProvider) {  
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert textFormatterProvider != null;
    this.textFormatterProvider = textFormatterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static vf<ReportItemViewHolder> create(aer<LanguageHelper> localeProviderProvider, aer<ViewUtils> textFormatterProvider, aer<Context> contextProvider) {  
      return new ReportItemViewHolderInjector(localeProviderProvider, textFormatterProvider, contextProvider);
  }

  @Override
  public void a(ReportItemViewHolder instance) {  
    // A null instance fails here with a clear message, before any field is written.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeProvider = localeProviderProvider.a();    
    instance.textFormatter = textFormatterProvider.a();    
    // Each field gets whatever its provider returns at the moment of injection.
    instance.context = contextProvider.a();  
  }

}
