package com.cyvolio.mojingou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.standin.StandInServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** One stand-in server for the whole run (ApiService keeps the first base URL it sees), and a wait that idles the main looper. */
public final class TestSupport {
    public static final String LATEST_VERSION = "9.9";
    private static StandInServer server;

    private TestSupport() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(LATEST_VERSION, "apk-bytes".getBytes()).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ApiUrls.baseUrl = server.baseUrl();
            ApiUrls.wsUrl = server.wsUrl();
        }
        return server;
    }

    /** Runs the main looper until condition holds; calls on Schedulers.io() finish on their own threads meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
