package unnamed;

public final class PreferenceStoreProvider implements vg {
  private final AppModule appModule;

  public PreferenceStoreProvider(AppModule appModule) {  
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Object a() {
    return get();
  }

  public PreferenceStore get() {  
    return vi.a(
        appModule.providePreferenceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static vg<PreferenceStore> create(AppModule appModule) {
    return new PreferenceStoreProvider(appModule);
  }
}
