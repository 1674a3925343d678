package com.drarotia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import cloudserver.CloudServer;

/**
 * The cloud stand-in for a test class: started before the app builds its Retrofit (@BeforeClass) with every address
 * setting of the app (ApiClient: the API and the outside hosts its code names) pointed at it. The app's answers come
 * from the network onto the main looper: await runs it until they are there.
 */
public final class CloudStandIn {

    private CloudStandIn() {
    }

    public static CloudServer start() throws IOException {
        CloudServer server = new CloudServer().start();
        server.settings().forEach(System::setProperty);
        ApiClient.retrofit = null;
        return server;
    }

    public static void stop(CloudServer server) {
        server.settings().keySet().forEach(System::clearProperty);
        server.stop();
        ApiClient.retrofit = null;
    }

    /** Runs the main looper until done holds (at most 20 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
