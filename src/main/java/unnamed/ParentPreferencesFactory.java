package unnamed;

public final class ParentPreferencesFactory implements Factory<ParentPreferences> {
  private final MembersInjector<ParentPreferences> membersInjector;

  public ParentPreferencesFactory(
      MembersInjector<ParentPreferences> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ParentPreferences get() {      
    return createParentPreferences();
  }

  public ParentPreferences createParentPreferences() {    
    return Injection.inject(
        membersInjector,
        new ParentPreferences());
  }

  public static Factory<ParentPreferences> create(
      MembersInjector<ParentPreferences> membersInjector) {
    return new ParentPreferencesFactory(membersInjector);
  }
}
