/*
 * Sets the typeface helper and view utilities fields on an already built CustomButton. It holds
 * one provider for each field, and injectMembers asks both for a value on every call, so whether
 * buttons share instances depends on the providers. create is a static shorthand for the
 * constructor.
 */
package unnamed;

import ir.zennetro.core.ui.view.CustomButton;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomButtonMembersInjector implements MembersInjector<CustomButton> {
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public CustomButtonMembersInjector(
      Provider<FontManager> fontManagerProvider, Provider<ViewUtils> viewUtilsProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored and fails
    // later, inside injectMembers.
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CustomButton> create(
      Provider<FontManager> fontManagerProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new CustomButtonMembersInjector(fontManagerProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(CustomButton instance) {
    // A null target fails before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceHelper = fontManagerProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }
}
