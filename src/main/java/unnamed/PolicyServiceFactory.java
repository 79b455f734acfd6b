package unnamed;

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
    return Injection.inject(
        membersInjector,
        new PolicyService());
  }

  public static Factory<PolicyService> create(
      MembersInjector<PolicyService> membersInjector) {
    return new PolicyServiceFactory(membersInjector);
  }
}
