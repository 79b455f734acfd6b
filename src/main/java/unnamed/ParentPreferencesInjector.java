/*
 * Sets the Context field of a ParentPreferences instance from the supplied provider, and nothing
 * else.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParentPreferencesInjector implements MembersInjector<ParentPreferences> {
  private final Provider<Context> contextProvider;

  public ParentPreferencesInjector(
      Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ParentPreferences> create(
      Provider<Context> contextProvider) {  
    return new ParentPreferencesInjector(contextProvider);
  }

  @Override
  public void injectMembers(ParentPreferences instance) {  
    // A null target throws NullPointerException with a descriptive message before the provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

}
