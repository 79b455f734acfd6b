/*
 * Dagger factory that, on every get(), constructs a new proxy-provider object from the supplied
 * Context and then runs the members injector on it. Each call therefore returns a fresh instance
 * that has been injected.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NavigatorProvider implements Factory<HockeyAppProxyProvider> {
  private final MembersInjector<HockeyAppProxyProvider> injector;
  private final Provider<Context> contextProvider;

  public NavigatorProvider(
      MembersInjector<HockeyAppProxyProvider> injector, Provider<Context> contextProvider) {  
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HockeyAppProxyProvider get() {      
    return createHockeyAppProxyProvider();
  }

  /**
   * Constructor arguments come first and field injection second. MembersInjectors.injectMembers
   * returns the same instance it was given.
   */
  public HockeyAppProxyProvider createHockeyAppProxyProvider() {    
    return MembersInjectors.injectMembers(
        injector,
        new HockeyAppProxyProvider(
            contextProvider.get()));
  }

  public static Factory<HockeyAppProxyProvider> create(
      MembersInjector<HockeyAppProxyProvider> injector, Provider<Context> contextProvider) {
    return new NavigatorProvider(injector, contextProvider);
  }
}
