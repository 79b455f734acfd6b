package ir.tallabex.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;

import ir.tallabex.parents.ui.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.CoreHolder;
import unnamed.ParentPreferences;

/** Starts the REST server stand-in with the example seed on a free local port and points the app at it. */
public class StubServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        System.setProperty("parents.server", "127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("parents.server");
        // The next test's application is started in the same class loader: its one-time statics start empty.
        resetAppStatics();
    }

    /** Empties the one-time statics an application start sets, as a new process would have them. */
    public static void resetAppStatics() {
        try {
            for (String field : new String[]{"coreComponent", "coreObjectsHolder", "application"}) {
                Field holder = CoreHolder.class.getDeclaredField(field);
                holder.setAccessible(true);
                holder.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: Volley answers from its own threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One request to the stand-in from outside the app; expects 200 and returns the body. */
    public String send(String method, String path, String body, String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("Token", token);
        }
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers and verifies the phone on the stand-in as the register screens do; returns a token the server gave it. */
    public String registerParent(String phone) throws IOException {
        send("PUT", "/role/parent", "{\"cellPhoneNumber\":\"" + phone + "\"}", null);
        send("POST", "/role/" + phone + "/pin", "{\"pin\":\"" + server.pinFor(phone) + "\"}", null);
        return JsonParser.parseString(send("GET", "/role/" + phone + "/authorize", null, null))
                .getAsJsonObject().get("token").getAsString();
    }

    /** Opens the app as the phone, registered and unlocked (as StartTest does). */
    public static MainActivity startLoggedIn(String phone) {
        return loggedInController(phone).get();
    }

    /** The controller of the activity startLoggedIn opens, for tests that recreate it. */
    public static ActivityController<MainActivity> loggedInController(String phone) {
        CoreHolder.getCoreObjectsHolder().getPreferences().saveString(ParentPreferences.KEY_REGISTRATION, phone);
        CoreHolder.getCoreObjectsHolder().getAuthManager().setPassword("secret");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
