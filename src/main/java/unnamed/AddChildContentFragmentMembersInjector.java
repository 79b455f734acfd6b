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
  private final Provider<LanguageHelper> presenterProvider;
  private final Provider<RequestProxy> eventSubscriberProvider;
  private final Provider<ViewUtils> formControllerProvider;
  private final Provider<ChildApi> requestSenderProvider;

  public AddChildContentFragmentMembersInjector(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ViewUtils> formControllerProvider,
      Provider<ChildApi> requestSenderProvider) {
    // assert checks run only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventSubscriberProvider != null;
    this.eventSubscriberProvider = eventSubscriberProvider;
    assert formControllerProvider != null;
    this.formControllerProvider = formControllerProvider;
    assert requestSenderProvider != null;
    this.requestSenderProvider = requestSenderProvider;
  }

  public static MembersInjector<AddChildContentFragment> create(
      Provider<LanguageHelper> presenterProvider,
      Provider<RequestProxy> eventSubscriberProvider,
      Provider<ViewUtils> formControllerProvider,
      Provider<ChildApi> requestSenderProvider) {
    return new AddChildContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, formControllerProvider, requestSenderProvider);
  }

  /**
   * A null target throws before any assignment. Fields are set in declaration order.
   */
  @Override
  public void injectMembers(AddChildContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = presenterProvider.get();
    instance.requestProxy = eventSubscriberProvider.get();
    instance.viewUtils = formControllerProvider.get();
    instance.childApi = requestSenderProvider.get();
  }
}
