/*
 * Each get call builds a new DeviceUtils, runs the held members injector on it to fill its fields,
 * and returns it; no instance is reused.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceUtilsFactory implements Factory<DeviceUtils> {
  private final MembersInjector<DeviceUtils> memberInjector;

  public DeviceUtilsFactory(MembersInjector<DeviceUtils> memberInjector) {
    // Checked only with JVM assertions enabled.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public DeviceUtils get() {
    return MembersInjectors.injectMembers(memberInjector, new DeviceUtils());
  }

  public static Factory<DeviceUtils> create(MembersInjector<DeviceUtils> memberInjector) {
    return new DeviceUtilsFactory(memberInjector);
  }
}
