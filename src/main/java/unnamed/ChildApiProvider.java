package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChildApiProvider implements Factory<ChildApi> {
  private final MembersInjector<ChildApi> childApiMembersInjector;

  public ChildApiProvider(MembersInjector<ChildApi> childApiMembersInjector) {
    assert childApiMembersInjector != null;
    this.childApiMembersInjector = childApiMembersInjector;
  }

  /**
   * Builds a fresh ChildApi on every call and hands it with the injector to MembersInjectors.injectMembers. Nothing is
   * cached.
   */
  @Override
  public ChildApi get() {
    return MembersInjectors.injectMembers(childApiMembersInjector, new ChildApi());
  }

  public static Factory<ChildApi> create(MembersInjector<ChildApi> childApiMembersInjector) {
    return new ChildApiProvider(childApiMembersInjector);
  }
}
