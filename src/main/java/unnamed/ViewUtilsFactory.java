/*
 * Each get call builds a new ViewUtils, runs the held members injector on it and returns it, so no
 * instance is shared between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ViewUtilsFactory implements Factory<ViewUtils> {
  private final MembersInjector<ViewUtils> memberInjector;

  public ViewUtilsFactory(MembersInjector<ViewUtils> memberInjector) {
    // Checked only with JVM assertions enabled.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public ViewUtils get() {
    return MembersInjectors.injectMembers(memberInjector, new ViewUtils());
  }

  public static Factory<ViewUtils> create(MembersInjector<ViewUtils> memberInjector) {
    return new ViewUtilsFactory(memberInjector);
  }
}
