package unnamed;

import android.view.View;

/**
 * Picks one implementation at class load, from the running SDK level.
 */
public class CompatHelper {

  interface Impl {
    void apply(View view);
  }

  private static Impl impl;
  static {
    final int version = android.os.Build.VERSION.SDK_INT;
    // From API 21 the view gets a bounds outline. Below that, invalidateOnAnimation does nothing.
    if (version >= 21) {
      impl = new LollipopImpl();
    } else {
      impl = new BaseImpl();
    }
  }

  public static void invalidateOnAnimation(View view) {
    impl.apply(view);
  }

  static class BaseImpl implements Impl {
    private BaseImpl() {}

    @Override
    public void apply(View view) {
      // no-op in base impl
    }
  }

  static class LollipopImpl implements Impl {
    private LollipopImpl() {}

    @Override
    public void apply(View view) {
      OutlineHelper.applyBoundsOutline(view);
    }
  }

  static final AnimatorCompat.Factory factory = new AnimatorCompat.Factory() {
    @Override
    public AnimatorCompat create() {
      // Each call builds a new AnimatorCompat. API 12 and up uses ValueAnimatorWrapper.
      return new AnimatorCompat(android.os.Build.VERSION.SDK_INT >= 12
          ? new ValueAnimatorWrapper() : new ValueAnimatorCompat());
    }
  };

  public static AnimatorCompat getCompat() {
    return factory.create();
  }
}
