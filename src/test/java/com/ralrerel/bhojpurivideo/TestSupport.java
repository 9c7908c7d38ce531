package com.ralrerel.bhojpurivideo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Starts the stand-in web API server, and waits for answers that Volley hands to the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts stubs/WebSeriesServer.java, serving the data file, on the port of the JVM's
     * http.proxyPort, through which the app's http:// calls go.
     */
    public static Process startWebSeriesServer(File data) throws IOException, InterruptedException {
        String port = System.getProperty("http.proxyPort");
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/WebSeriesServer.java", port, data.getPath())
                .redirectErrorStream(true)
                .redirectOutput(new File("target/web-series-server.log"))
                .start();
        for (int i = 0; i < 400 && server.isAlive(); i++) {
            try (Socket ignored = new Socket("localhost", Integer.parseInt(port))) {
                return server;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        server.destroy();
        throw new IllegalStateException("WebSeriesServer did not start, see target/web-series-server.log");
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void idleMainUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
