package unnamed;

import ir.tallabex.parents.ui.fragment.content.AddChildContentFragment;

/**
 * Sets the base presenter and eventSubscriber directly, not through the base injector. It also
 * sets formController from ViewUtils and requestSender from ChildApi.
 */
public final class AddChildContentFragmentMembersInjector
    implements vf<AddChildContentFragment> {
  private final aer<UiManager> presenterProvider;
  private final aer<RequestProxy> eventSubscriberProvider;
  private final aer<ViewUtils> formControllerProvider;
  private final aer<ChildApi> requestSenderProvider;

  public AddChildContentFragmentMembersInjector(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ViewUtils> formControllerProvider,
      aer<ChildApi> requestSenderProvider) {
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

  public static vf<AddChildContentFragment> create(
      aer<UiManager> presenterProvider,
      aer<RequestProxy> eventSubscriberProvider,
      aer<ViewUtils> formControllerProvider,
      aer<ChildApi> requestSenderProvider) {
    return new AddChildContentFragmentMembersInjector(
        presenterProvider, eventSubscriberProvider, formControllerProvider, requestSenderProvider);
  }

  /**
   * A null target throws before any assignment. Fields are set in declaration order.
   */
  @Override
  public void a(AddChildContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
    instance.eventSubscriber = eventSubscriberProvider.a();
    instance.formController = formControllerProvider.a();
    instance.requestSender = requestSenderProvider.a();
  }
}
