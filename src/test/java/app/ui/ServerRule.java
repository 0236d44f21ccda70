/*
 * Runs one StubServer per test. before() starts it on port 0 so the system picks a free port,
 * exposes its state for the test to edit, and publishes its base URL as api.base.url. after()
 * undoes both. await() drives Robolectric's main looper so that replies posted back to it get
 * handled.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

import stub.StubServer;

/**
 * Starts the stand-in backend (stubs/server) on a free loopback port for one test and points the app
 * at it (system property api.base.url). Use: @Rule public ServerRule server = new ServerRule();
 * then server.state, and ServerRule.await(() -> done) to let replies arrive.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;
    public stub.State state;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        state = server.state;
        System.setProperty("api.base.url", server.baseUrl());
    }

    @Override
    protected void after() {
        // Without this the property would stay set for later tests in the same JVM, which would
        // then point at a stopped server.
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** Runs the main looper until the condition holds (the reply came back), for at most 10 seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            Thread.sleep(10);
        }
    }
}
