/*
 * Wires three providers into the add-time-constraints dialog fragment through Dagger's
 * MembersInjector contract. The static create builds the injector. Each injectMembers call asks
 * every provider for a value and assigns it to a field of the fragment, with the FontManager value
 * landing in titleStyler. A null fragment makes injectMembers throw NullPointerException before
 * any field is written.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects requestProxy, languageHelper and titleStyler into AddTimeConstraintsDialogFragment.
 */
public final class AddTimeConstraintsDialogFragmentInjector implements MembersInjector<AddTimeConstraintsDialogFragment> {
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<FontManager> fontManagerProvider;

  /**
   * The parameters start with RequestProxy, not LanguageHelper as in the content injectors. create
   * must pass them in this same order.
   */
  public AddTimeConstraintsDialogFragmentInjector(
      Provider<RequestProxy> requestProxyProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<FontManager> fontManagerProvider) {
    // Java assert only checks when the runtime has assertions enabled. Otherwise a null provider
    // is stored here and injectMembers throws NullPointerException when it calls get on it.
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert fontManagerProvider != null;
    this.fontManagerProvider = fontManagerProvider;
  }

  public static MembersInjector<AddTimeConstraintsDialogFragment> create(
      Provider<RequestProxy> requestProxyProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<FontManager> fontManagerProvider) {
    return new AddTimeConstraintsDialogFragmentInjector(requestProxyProvider, languageHelperProvider, fontManagerProvider);
  }

  @Override
  public void injectMembers(AddTimeConstraintsDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.requestProxy = requestProxyProvider.get();
    instance.languageHelper = languageHelperProvider.get();
    instance.titleStyler = fontManagerProvider.get();
  }

}
