/*
 * Members injector that sets ApplicationLauncher's hockeyAppProxyProvider from the given provider.
 * AppComponent builds it around its scoped hockeyProvider and calls it from injectLauncher.
 */
package unnamed;

import ir.tallabex.parents.ApplicationLauncher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LauncherMembersInjector implements MembersInjector<ApplicationLauncher> {
    private final Provider<HockeyAppProxyProvider> proxyProvider;

    public LauncherMembersInjector(Provider<HockeyAppProxyProvider> proxyProvider) {
        assert proxyProvider != null;
        this.proxyProvider = proxyProvider;
    }

    public static MembersInjector<ApplicationLauncher> create(Provider<HockeyAppProxyProvider> proxyProvider) {
        return new LauncherMembersInjector(proxyProvider);
    }

    @Override
    public void injectMembers(ApplicationLauncher instance) {
        // A null target fails with NullPointerException before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.hockeyAppProxyProvider = proxyProvider.get();
    }
}
