/*
 * Dagger factory where each get() makes a new PolicyService and runs its members injector, which
 * supplies all the fields the request pipeline uses.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PolicyServiceFactory implements Factory<PolicyService> {
  private final MembersInjector<PolicyService> membersInjector;

  public PolicyServiceFactory(
      MembersInjector<PolicyService> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PolicyService get() {      
    return createPolicyService();
  }

  public PolicyService createPolicyService() {    
    // There are no constructor arguments, so every dependency arrives through the injector call
    // here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PolicyService());
  }

  public static Factory<PolicyService> create(
      MembersInjector<PolicyService> membersInjector) {
    return new PolicyServiceFactory(membersInjector);
  }
}
