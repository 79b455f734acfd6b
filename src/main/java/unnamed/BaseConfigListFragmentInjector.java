package unnamed;

import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects presenter, eventSubscriber and presenter2 into BaseConfigListFragment. presenter2 comes
 * from the PolicyService provider, not from dataProvider.
 */
public final class BaseConfigListFragmentInjector implements MembersInjector<BaseConfigListFragment> {
  private final Provider<LanguageHelper> dataProvider;
  private final Provider<RequestProxy> configProvider;
  private final Provider<PolicyService> listProvider;

  public BaseConfigListFragmentInjector(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<PolicyService> listProvider) {
    // Asserts run only when assertions are enabled.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
  }

  public static MembersInjector<BaseConfigListFragment> create(
      Provider<LanguageHelper> dataProvider,
      Provider<RequestProxy> configProvider,
      Provider<PolicyService> listProvider) {
    return new BaseConfigListFragmentInjector(dataProvider, configProvider, listProvider);
  }

  @Override
  public void injectMembers(BaseConfigListFragment instance) {
    // Null fragments are rejected before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = dataProvider.get();
    instance.requestProxy = configProvider.get();
    instance.presenter2 = listProvider.get();
  }

}
