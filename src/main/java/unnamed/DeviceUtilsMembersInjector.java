/*
 * Sets the context field of a DeviceUtils from its Context provider, asking the provider again on
 * every injectMembers call.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceUtilsMembersInjector implements MembersInjector<DeviceUtils> {
  private final Provider<Context> contextProvider;

  public DeviceUtilsMembersInjector(Provider<Context> contextProvider) {
    // Enforced only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DeviceUtils> create(Provider<Context> contextProvider) {
    return new DeviceUtilsMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DeviceUtils instance) {
    // Null targets are rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
