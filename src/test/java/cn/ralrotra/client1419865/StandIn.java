/*
 * Gives each test its own ContentServer on a free loopback port, fed from a temporary copy of the
 * stubs data folder so that the server's writes never reach stubs/data, and points
 * UrlHelper.server at it. start copies the data and calls restart, and restart calls stop first,
 * so calling either one always replaces a running server. stop drains the app's HTTP calls that
 * are still running before it shuts the server. The static server and data fields are shared by
 * every test class, and waitFor is how those classes let the main looper run posted work.
 */
package cn.ralrotra.client1419865;

import stub.ContentServer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import unnamed.UrlHelper;

/** Runs the content server stand-in for a test, on a copy of stubs/data, and waits for the app. */
public final class StandIn {
    /**
     * Null while no server runs; stop uses this to skip draining and shutting down.
     */
    public static ContentServer server;
    /** The stand-in's data folder. */
    public static File data;

    /** Starts a fresh stand-in on a free port and points the app at it. */
    public static ContentServer start() throws Exception {
        stop();
        data = Files.createTempDirectory("stand-in").toFile();
        // The stub.dir system property names the folder that holds data, and defaults to stubs
        // relative to the working directory.
        copy(new File(System.getProperty("stub.dir", "stubs"), "data").toPath(), data.toPath());
        return restart();
    }

    /** Starts the stand-in again on the same data, as after it had been stopped. */
    public static ContentServer restart() throws Exception {
        stop();
        // Port 0 lets the server take any free port; the port it actually got is read back to
        // build the URL.
        server = new ContentServer(0, data).start();
        UrlHelper.server = "http://127.0.0.1:" + server.port();
        return server;
    }

    /**
     * Stops the stand-in once the app's requests still running have had their answers (for at most
     * five seconds), so that what they post reaches this test's screens and not the next test's.
     */
    public static void stop() {
        long end = System.currentTimeMillis() + 5000;
        // Repeats while any thread has an unnamed.HttpClient frame on its stack, idling the main
        // looper on each pass so that the answers those threads post are run. After five seconds
        // it stops waiting and shuts the server down anyway.
        for (boolean running = true; server != null && running; ) {
            running = System.currentTimeMillis() < end && Thread.getAllStackTraces().values().stream()
                    .anyMatch(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals("unnamed.HttpClient")));
            shadowOf(Looper.getMainLooper()).idle();
            java.util.concurrent.locks.LockSupport.parkNanos(5000000);
        }
        if (server != null)
            server.stop();
        server = null;
    }


    private static void copy(Path from, Path to) throws Exception {
        try (var paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                // Files.walk yields each folder before its contents, so a folder always exists
                // before the files inside it are copied.
                if (Files.isDirectory(path))
                    Files.createDirectories(target);
                else
                    Files.copy(path, target);
            }
        }
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked after each idle, so work that is already posted counts; a
        // condition that never holds ends in an AssertionError after about ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }
}
