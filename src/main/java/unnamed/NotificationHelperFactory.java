/*
 * Dagger factory that returns a new NotificationHelper from each get(). It builds the helper with
 * its no-argument constructor and then hands it to the members injector, which also initializes
 * its notification manager.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final MembersInjector<NotificationHelper> membersInjector;

  public NotificationHelperFactory(
      MembersInjector<NotificationHelper> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationHelper get() {      
    return createNotificationHelper();
  }

  public NotificationHelper createNotificationHelper() {    
    // injectMembers hands back the same object after injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotificationHelper());
  }

  public static Factory<NotificationHelper> create(
      MembersInjector<NotificationHelper> membersInjector) {
    return new NotificationHelperFactory(membersInjector);
  }
}
