package com.norronia.tools.paper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** Starts the site stand-in at the app's home_websit_url, and runs the main looper until a job is done. */
final class TestSite {
    private TestSite() {
    }

    static HttpServer start() throws IOException {
        String url = RuntimeEnvironment.getApplication().getString(R.string.home_websit_url);
        return SiteServer.start(URI.create(url).getPort());
    }

    static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
