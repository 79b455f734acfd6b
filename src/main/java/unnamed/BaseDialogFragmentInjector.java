/*
 * Injects a single field, requestProxy, into BaseDialogFragment: create wraps the provider, and
 * each injectMembers call stores a fresh get() result.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.dialog.BaseDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseDialogFragmentInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<RequestProxy> requestProxyProvider;

  public BaseDialogFragmentInjector(Provider<RequestProxy> requestProxyProvider) {
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<RequestProxy> requestProxyProvider) {
    return new BaseDialogFragmentInjector(requestProxyProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.requestProxy = requestProxyProvider.get();
  }

}
