package unnamed;

import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects only requestProxy into BaseDialogFragment.
 */
public final class BaseDialogFragmentInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<RequestProxy> configProvider;

  public BaseDialogFragmentInjector(Provider<RequestProxy> configProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<RequestProxy> configProvider) {
    return new BaseDialogFragmentInjector(configProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // A null fragment throws before requestProxy is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.requestProxy = configProvider.get();
  }

}
