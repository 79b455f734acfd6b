/*
 * Sets the fontManager and viewUtils fields of a ToastMessage from two providers, asking each for
 * a value on every injectMembers call; create is a static shorthand for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ToastMembersInjector implements MembersInjector<ToastMessage> {
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public ToastMembersInjector(
      Provider<FontManager> fontManagerProvider, Provider<ViewUtils> viewUtilsProvider) {
    // Active only with JVM assertions enabled.
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<ToastMessage> create(
      Provider<FontManager> fontManagerProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new ToastMembersInjector(fontManagerProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(ToastMessage instance) {
    // Rejects a null target before calling either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fontManager = fontManagerProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }
}
