/*
 * Injects the Context into NotificationHelper and then initializes its notification manager.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationHelperInjector implements MembersInjector<NotificationHelper> {
  private final Provider<Context> contextProvider;

  public NotificationHelperInjector(
      Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NotificationHelper> create(
      Provider<Context> contextProvider) {  
    return new NotificationHelperInjector(contextProvider);
  }

  @Override
  public void injectMembers(NotificationHelper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // This must follow the context assignment. initNotificationManager reads context to fetch the
    // system service, so swapping the two lines would fail on a null context.
    instance.initNotificationManager();
  }

}
