/*
 * Creates UpdateService objects for Dagger. get() constructs one with no arguments and passes it
 * through the members injector, returning a new instance every time.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateServiceFactory implements Factory<UpdateService> {
  private final MembersInjector<UpdateService> membersInjector;

  public UpdateServiceFactory(
      MembersInjector<UpdateService> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UpdateService get() {      
    return createUpdateService();
  }

  public UpdateService createUpdateService() {    
    // The returned object is the one just constructed, now carrying its injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdateService());
  }

  public static Factory<UpdateService> create(
      MembersInjector<UpdateService> membersInjector) {
    return new UpdateServiceFactory(membersInjector);
  }
}
