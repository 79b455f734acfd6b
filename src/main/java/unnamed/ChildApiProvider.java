package unnamed;

public final class ChildApiProvider implements vg {
  private final vf<ChildApi> childApiMembersInjector;

  public ChildApiProvider(vf<ChildApi> childApiMembersInjector) {
    assert childApiMembersInjector != null;
    this.childApiMembersInjector = childApiMembersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Builds a fresh ChildApi on every call and hands it with the injector to vh.a. Nothing is
   * cached.
   */
  public ChildApi get() {
    return vh.a(childApiMembersInjector, new ChildApi());
  }

  public static vg<ChildApi> create(vf<ChildApi> childApiMembersInjector) {
    return new ChildApiProvider(childApiMembersInjector);
  }
}
