/*
 * Each get call creates a new FontManager, runs the held members injector on it and returns it, so
 * every caller gets its own cache.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FontManagerFactory implements Factory<FontManager> {
  private final MembersInjector<FontManager> memberInjector;

  public FontManagerFactory(MembersInjector<FontManager> memberInjector) {
    // Checked only when JVM assertions are enabled.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
  }

  @Override
  public FontManager get() {
    return MembersInjectors.injectMembers(memberInjector, new FontManager());
  }

  public static Factory<FontManager> create(MembersInjector<FontManager> memberInjector) {
    return new FontManagerFactory(memberInjector);
  }
}
