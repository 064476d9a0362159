package com.norronia.tools.paper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** Starts the site stand-in at the app's home_websit_url, and runs the main looper until a job is done. */
abstract class SiteTest {
    final Application app = RuntimeEnvironment.getApplication();
    HttpServer site;

    @Before
    public void startSite() throws IOException {
        site = start();
    }

    @After
    public void stopSite() {
        site.stop(0);
        Glide.tearDown();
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
