package unnamed;

import ir.tallabex.parents.ui.fragment.dialog.AddTimeConstraintsDialogFragment;

/**
 * Injects requestProxy, timeFormatter and titleStyler into AddTimeConstraintsDialogFragment.
 */
public final class AddTimeConstraintsDialogFragmentInjector implements vf<AddTimeConstraintsDialogFragment> {
  private final aer<RequestProxy> configProvider;
  private final aer<LocaleProvider> dataProvider;
  private final aer<FontManager> logProvider;

  /**
   * The parameters start with RequestProxy, not LocaleProvider as in the content injectors. create
   * must pass them in this same order.
   */
  public AddTimeConstraintsDialogFragmentInjector(
      aer<RequestProxy> configProvider,
      aer<LocaleProvider> dataProvider,
      aer<FontManager> logProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static vf<AddTimeConstraintsDialogFragment> create(
      aer<RequestProxy> configProvider,
      aer<LocaleProvider> dataProvider,
      aer<FontManager> logProvider) {
    return new AddTimeConstraintsDialogFragmentInjector(configProvider, dataProvider, logProvider);
  }

  @Override
  public void a(AddTimeConstraintsDialogFragment instance) {
    // Null fragments fail before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.requestProxy = configProvider.a();
    instance.timeFormatter = dataProvider.a();
    instance.titleStyler = logProvider.a();
  }

}
