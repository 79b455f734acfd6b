package ir.tallabex.parents;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import stubserver.StubServer;
import unnamed.CoreHolder;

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
}
