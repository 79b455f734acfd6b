package unnamed;

import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects requestProxy, languageHelper and titleStyler into AddTimeConstraintsDialogFragment.
 */
public final class AddTimeConstraintsDialogFragmentInjector implements MembersInjector<AddTimeConstraintsDialogFragment> {
  private final Provider<RequestProxy> configProvider;
  private final Provider<LanguageHelper> dataProvider;
  private final Provider<FontManager> logProvider;

  /**
   * The parameters start with RequestProxy, not LocaleProvider as in the content injectors. create
   * must pass them in this same order.
   */
  public AddTimeConstraintsDialogFragmentInjector(
      Provider<RequestProxy> configProvider,
      Provider<LanguageHelper> dataProvider,
      Provider<FontManager> logProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<AddTimeConstraintsDialogFragment> create(
      Provider<RequestProxy> configProvider,
      Provider<LanguageHelper> dataProvider,
      Provider<FontManager> logProvider) {
    return new AddTimeConstraintsDialogFragmentInjector(configProvider, dataProvider, logProvider);
  }

  @Override
  public void injectMembers(AddTimeConstraintsDialogFragment instance) {
    // Null fragments fail before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.requestProxy = configProvider.get();
    instance.languageHelper = dataProvider.get();
    instance.titleStyler = logProvider.get();
  }

}
