package unnamed;

import android.content.Context;

/**
 * Provides the application context given at construction.
 */
public class ContextModule {
  private final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }
}
