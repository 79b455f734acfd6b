package unnamed;

import ir.tallabex.parents.ui.fragment.recycler.BaseConfigListFragment;

/**
 * Injects presenter, eventSubscriber and presenter2 into BaseConfigListFragment. presenter2 comes
 * from the PolicyService provider, not from dataProvider.
 */
public final class BaseConfigListFragmentInjector implements vf<BaseConfigListFragment> {
  private final aer<LocaleProvider> dataProvider;
  private final aer<RequestProxy> configProvider;
  private final aer<PolicyService> listProvider;

  public BaseConfigListFragmentInjector(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<PolicyService> listProvider) {
    // Asserts run only when assertions are enabled.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
  }

  public static vf<BaseConfigListFragment> create(
      aer<LocaleProvider> dataProvider,
      aer<RequestProxy> configProvider,
      aer<PolicyService> listProvider) {
    return new BaseConfigListFragmentInjector(dataProvider, configProvider, listProvider);
  }

  @Override
  public void a(BaseConfigListFragment instance) {
    // Null fragments are rejected before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.a();
    instance.eventSubscriber = configProvider.a();
    instance.presenter2 = listProvider.a();
  }

}
