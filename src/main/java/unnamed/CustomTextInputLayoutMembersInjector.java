/*
 * Sets only the typeface helper field of a CustomTextInputLayout, taking a value from its single
 * FontManager provider on each injectMembers call.
 */
package unnamed;

import ir.zennetro.core.ui.view.CustomTextInputLayout;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomTextInputLayoutMembersInjector implements MembersInjector<CustomTextInputLayout> {
  private final Provider<FontManager> fontManagerProvider;

  public CustomTextInputLayoutMembersInjector(Provider<FontManager> fontManagerProvider) {
    // Enforced only when JVM assertions are enabled.
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
  }

  public static MembersInjector<CustomTextInputLayout> create(Provider<FontManager> fontManagerProvider) {
    return new CustomTextInputLayoutMembersInjector(fontManagerProvider);
  }

  @Override
  public void injectMembers(CustomTextInputLayout instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceHelper = fontManagerProvider.get();
  }
}
