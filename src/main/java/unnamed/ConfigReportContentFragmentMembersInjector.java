/*
 * Gives a ConfigReportContentFragment its language helper, request proxy and a ChildApi by reading
 * three stored providers once per injectMembers call.
 */
package unnamed;

import ir.tallabex.parents.ui.fragment.content.ConfigReportContentFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigReportContentFragmentMembersInjector
    implements MembersInjector<ConfigReportContentFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;
  private final Provider<RequestProxy> requestProxyProvider;
  private final Provider<ChildApi> childApiProvider;

  public ConfigReportContentFragmentMembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ChildApi> childApiProvider) {
    // Without -ea these asserts do nothing, and a null provider fails only when injectMembers
    // calls get().
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert requestProxyProvider != null;
    this.requestProxyProvider = requestProxyProvider;
    assert childApiProvider != null;
    this.childApiProvider = childApiProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ConfigReportContentFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<RequestProxy> requestProxyProvider,
      Provider<ChildApi> childApiProvider) {
    return new ConfigReportContentFragmentMembersInjector(
        languageHelperProvider, requestProxyProvider, childApiProvider);
  }

  @Override
  public void injectMembers(ConfigReportContentFragment instance) {
    // Checked before any assignment, so a null fragment never reaches a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageHelper = languageHelperProvider.get();
    instance.requestProxy = requestProxyProvider.get();
    // If the supplied provider is ChildApiProvider, this is a new ChildApi per injection, because
    // that factory builds one on every get().
    instance.childApi = childApiProvider.get();
  }
}
