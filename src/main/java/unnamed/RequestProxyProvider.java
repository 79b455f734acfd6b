/*
 * Dagger factory that builds a RequestProxy from the provided Context and then runs the members
 * injector on it, so the returned instance already has authorizationManager set. Each get() call
 * constructs a new RequestProxy, and with it new started queues.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RequestProxyProvider implements Factory<RequestProxy> {
  private final MembersInjector<RequestProxy> requestProxyMembersInjector;
  private final Provider<Context> contextProvider;

  public RequestProxyProvider(
      MembersInjector<RequestProxy> requestProxyMembersInjector, Provider<Context> contextProvider) {  
    assert requestProxyMembersInjector != null;
    this.requestProxyMembersInjector = requestProxyMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestProxy get() {  
    // injectMembers returns the same instance it injected, and that instance is what get() hands
    // out.
    return MembersInjectors.injectMembers(
        requestProxyMembersInjector,
        new RequestProxy(contextProvider.get()));
  }

  public static Factory<RequestProxy> create(
      MembersInjector<RequestProxy> requestProxyMembersInjector,
      Provider<Context> contextProvider) {
    return new RequestProxyProvider(requestProxyMembersInjector, contextProvider);
  }
}
