/*
 * Calls the injected ChildApi against the stub server: registration, pin checks, adding and
 * listing kids, token renewal after revocation, and a null response. Every call shares result as
 * its only slot, since both the success and error callbacks store whatever they get. await idles
 * until that slot holds a value, then empties it. Calls must therefore be issued and awaited one
 * at a time.
 */
package unnamed;

import static ir.tallabex.parents.StubServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ir.tallabex.parents.ApplicationLauncher;
import ir.tallabex.parents.StubServerRule;
import ir.tallabex.parents.ui.fragment.content.RegisterContentFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildApiTest {

    private static final String PARENT = "9121234567";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Typed Object because success and error store different response types.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    private <T> SuccessCallback<T> success() {
        return response -> result.set(response);
    }

    private final ErrorCallback<ErrorResponse> error = response -> result.set(response);

    private Object await() {
        idleUntil(() -> result.get() != null);
        // Emptying the slot keeps a stale answer from satisfying the next await.
        return result.getAndSet(null);
    }

    /** The ChildApi the app injects into its screens. */
    private ChildApi childApi() {
        // Injecting into a new fragment yields the same ChildApi the app's screens receive.
        RegisterContentFragment screen = new RegisterContentFragment();
        ApplicationLauncher.getComponent().injectRegister(screen);
        return screen.childApi;
    }

    private ChildApi registeredParent() {
        ChildApi api = childApi();
        api.registerParent(new PhoneNumberRequest(PARENT), this, success(), error);
        assertTrue(await() instanceof ReferenceId);
        // A made-up pin must come back as an ErrorResponse with a non-empty message before the
        // real pin is sent.
        api.checkPin(PARENT, new PinRequest("00000"), this, success(), error);
        assertTrue(((ErrorResponse) await()).getMessage().length() > 0);
        api.checkPin(PARENT, new PinRequest(stub.server.pinFor(PARENT)), this, success(), error);
        assertTrue(await() instanceof ResultDto);
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.PHONE_NUMBER_KEY, PARENT);
        return api;
    }

    @Test
    public void registersAddsAndListsChildren() {
        ChildApi api = registeredParent();
        api.addKid(new RegistrationRequest("Sara", "9122222222", "0012345678"), this, success(), error);
        assertTrue(await() instanceof ResultDto);
        api.getOwnKids(this, success(), error);
        ChildrenResponse children = (ChildrenResponse) await();
        assertEquals(1, children.getChildren().size());
        assertEquals("Sara", children.getChildren().get(0).getName());
        assertEquals("9122222222", children.getChildren().get(0).getCellPhoneNumber());
    }

    @Test
    public void refusedTokenIsRenewedAndTheRequestResent() {
        ChildApi api = registeredParent();
        api.getOwnKids(this, success(), error);
        assertTrue(await() instanceof ChildrenResponse);
        // Revoking makes the server refuse the token the app already holds.
        stub.server.revokeTokens();
        int before = stub.server.requestLog().size();
        api.getOwnKids(this, success(), error);
        assertNotNull((ChildrenResponse) await());
        String log = String.join("\n", stub.server.requestLog().subList(before, stub.server.requestLog().size()));
        // The new entries must be, in order: the refused kid list with 401, an authorize call that
        // may carry a query, and the resent kid list with 200. The (?s) flag lets the dot also
        // match newlines.
        assertTrue(log, log.matches("(?s)GET /v1/role/parent/" + PARENT + "/kid 401\nGET /v1/role/" + PARENT + "/authorize.* 200\nGET /v1/role/parent/" + PARENT + "/kid 200"));
    }

    @Test
    public void answerWithNoBodyReachesTheErrorCallback() {
        // A null answer goes to the error callback synchronously, so result is read without await.
        childApi().<ResultDto>createResponseListener(success(), error).onResponse(null);
        assertEquals("Response is null", ((ErrorResponse) result.get()).getMessage());
    }
}
