package unnamed;

/**
 * Sets the localeProvider field that TimestampViewHolder reads in bind.
 */
public final class TimestampViewHolderInjector implements vf<TimestampViewHolder> {
  private final aer<LanguageHelper> localeProviderProvider;

  public TimestampViewHolderInjector(aer<LanguageHelper> localeProviderProvider) {  
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
  }

  public static vf<TimestampViewHolder> create(aer<LanguageHelper> localeProviderProvider) {  
      return new TimestampViewHolderInjector(localeProviderProvider);
  }

  @Override
  public void a(TimestampViewHolder instance) {  
    // A null instance fails here, before the field is written.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeProvider = localeProviderProvider.a();  
  }

}
