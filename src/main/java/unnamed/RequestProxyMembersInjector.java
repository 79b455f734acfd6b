package unnamed;

public final class RequestProxyMembersInjector implements vf<RequestProxy> {

    private final aer<AuthorizationManager> authManagerProvider;

    public RequestProxyMembersInjector(
            aer<AuthorizationManager> authManagerProvider) {
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
    }

    public static vf<RequestProxy> create(
            aer<AuthorizationManager> authManagerProvider) {
        return new RequestProxyMembersInjector(authManagerProvider);
    }


    @Override
    public void a(RequestProxy instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.authorizationManager = authManagerProvider.a();
    }
}
