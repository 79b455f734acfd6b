/*
 * Dagger factory producing a new ParentPreferences object on each get(). The object is created
 * with its default constructor and then receives its context from the members injector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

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
    // The helper runs injection and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ParentPreferences());
  }

  public static Factory<ParentPreferences> create(
      MembersInjector<ParentPreferences> membersInjector) {
    return new ParentPreferencesFactory(membersInjector);
  }
}
