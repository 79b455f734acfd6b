package unnamed;

import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;

/**
 * Injects only requestProxy into BaseDialogFragment.
 */
public final class BaseDialogFragmentInjector implements vf<BaseDialogFragment> {
  private final aer<RequestProxy> configProvider;

  public BaseDialogFragmentInjector(aer<RequestProxy> configProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static vf<BaseDialogFragment> create(aer<RequestProxy> configProvider) {
    return new BaseDialogFragmentInjector(configProvider);
  }

  @Override
  public void a(BaseDialogFragment instance) {
    // A null fragment throws before requestProxy is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.requestProxy = configProvider.a();
  }

}
