/*
 * Factory that returns ContextModule's context on every get call. The module is checked non-null
 * only when assertions are enabled, and a null context makes get throw NullPointerException with
 * the given message.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final ContextModule contextModule;

  public ContextProvider(ContextModule contextModule) {
    assert contextModule != null;
    this.contextModule = contextModule;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        contextModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule contextModule) {
    return new ContextProvider(contextModule);
  }
}
