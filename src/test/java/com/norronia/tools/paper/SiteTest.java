/*
 * Base for the activity tests: before each test a fresh HttpServer is started on the port taken
 * from home_websit_url, and after it the saved default ProxySelector is restored, the server
 * stopped and Glide torn down. The replacement selector throws NetworkOnMainThreadException when a
 * connection that consults the default selector is made on the main looper's thread. waitUntil
 * alternates main looper idling with real sleeps so the server and background threads can make
 * progress.
 */
package com.norronia.tools.paper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/**
 * Starts the site stand-in at the app's home_websit_url, and runs the main looper until a job is done. As on a
 * device, network access from the main thread is refused.
 */
abstract class SiteTest {
    final Application app = RuntimeEnvironment.getApplication();
    HttpServer site;
    /**
     * Taken when the test object is built, before startSite swaps the default, so stopSite can put
     * it back and later tests don't keep the throwing selector.
     */
    private final ProxySelector proxySelector = ProxySelector.getDefault();

    @Before
    public void startSite() throws IOException {
        site = start();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (Looper.getMainLooper().isCurrentThread()) {
                    throw new NetworkOnMainThreadException();
                }
                // Off the main thread every connection goes direct, so requests reach the local
                // server rather than any system proxy.
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void stopSite() {
        ProxySelector.setDefault(proxySelector);
        site.stop(0);
        Glide.tearDown();
    }

    /** Has the site answer path only once answer is counted down, or after two seconds. */
    void hold(String path, CountDownLatch answer) {
        // The await result is ignored, so when two seconds pass without a count down the request
        // is simply served late. A path that already has a handler must be removed first, since
        // createContext throws for it.
        HttpHandler files = SiteServer.files();
        site.createContext(path, exchange -> {
            try {
                // This wait runs on the server's handler thread, so it holds only this one reply.
                answer.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            files.handle(exchange);
        });
    }

    static HttpServer start() throws IOException {
        String url = RuntimeEnvironment.getApplication().getString(R.string.home_websit_url);
        return SiteServer.start(URI.create(url).getPort());
    }

    static void waitUntil(BooleanSupplier done) {
        // The deadline uses the wall clock. The condition is checked before any idling, so one
        // already true returns at once; each later round advances the main looper by 10 ms and
        // sleeps 10 ms of real time for other threads.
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
