package unnamed;

import ir.tallabex.parents.ui.fragment.content.AddChildContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the base presenter and eventSubscriber directly, not through the base injector. It also
 * sets formController from ViewUtils and requestSender from ChildApi.
 */
public final class AddChildContentFragmentMembersInjector
    implements MembersInjector<AddChildContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ViewUtils> viewUtilsProvider;
  private final Provider<ChildApi> requestSenderProvider;

  public AddChildContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> requestSenderProvider) {
    // assert checks run only with assertions enabled.
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
    assert requestSenderProvider != null;
    this.requestSenderProvider = requestSenderProvider;
  }

  public static MembersInjector<AddChildContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<ChildApi> requestSenderProvider) {
    return new AddChildContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, viewUtilsProvider, requestSenderProvider);
  }

  /**
   * A null target throws before any assignment. Fields are set in declaration order.
   */
  @Override
  public void injectMembers(AddChildContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = languageHelperProvider.get();
    instance.eventSubscriber = requestProxyProvider.get();
    instance.formController = viewUtilsProvider.get();
    instance.requestSender = requestSenderProvider.get();
  }
}
