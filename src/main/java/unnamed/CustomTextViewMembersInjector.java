/*
 * Holds FontManager and ViewUtils providers and copies one value from each into the typeface
 * helper and view utilities fields of a CustomTextView, in that order. The static create returns
 * the same injector the constructor builds.
 */
package unnamed;

import ir.zennetro.core.ui.view.CustomTextView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the typeface helper and ViewUtils on an existing CustomTextView. Each provider is asked for a
 * value every time this runs.
 */
public final class CustomTextViewMembersInjector implements MembersInjector<CustomTextView> {
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public CustomTextViewMembersInjector(
      Provider<FontManager> fontManagerProvider, Provider<ViewUtils> viewUtilsProvider) {
    // Active only with JVM assertions enabled; without them a null provider surfaces as an
    // exception at injection time.
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<CustomTextView> create(
      Provider<FontManager> fontManagerProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new CustomTextViewMembersInjector(fontManagerProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(CustomTextView instance) {
    // Rejects a null target before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typefaceHelper = fontManagerProvider.get();
    instance.viewUtils = viewUtilsProvider.get();
  }
}
