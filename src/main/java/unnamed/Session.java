/*
 * AuthorizationManager built over ParentPreferences; SessionMembersInjector sets its context
 * afterwards.
 */
package unnamed;

public class Session extends AuthorizationManager {

    public Session(ParentPreferences preferences) {
        super(preferences);
    }
}
