package unnamed;

import android.content.Context;

public final class RequestProxyProvider implements vg {
  private final vf<RequestProxy> requestProxyMembersInjector;
  private final aer<Context> contextProvider;

  public RequestProxyProvider(
      vf<RequestProxy> requestProxyMembersInjector, aer<Context> contextProvider) {  
    assert requestProxyMembersInjector != null;
    this.requestProxyMembersInjector = requestProxyMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public RequestProxy get() {  
    return vh.a(
        requestProxyMembersInjector,
        new RequestProxy(contextProvider.a()));
  }

  public static vg<RequestProxy> create(
      vf<RequestProxy> requestProxyMembersInjector,
      aer<Context> contextProvider) {
    return new RequestProxyProvider(requestProxyMembersInjector, contextProvider);
  }
}
