/*
 * Unlike the SiteTest subclasses it calls SiteTest.start and waitUntil statically, so no
 * main-thread network check, proxy reset or Glide teardown applies here. Native graphics mode
 * makes drawing the window give real pixels, and the server is stopped in finally even when
 * waiting times out.
 */
package com.norronia.tools.paper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Starts the site stand-in and the app, waits for the home screen and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer site = SiteTest.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Spinner second = activity.findViewById(R.id.home_second_type_select);
            SiteTest.waitUntil(() -> second.getAdapter() != null);
            View window = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's size as laid out by setup.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File png = new File("target/home.png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.err.println(png);
        } finally {
            site.stop(0);
        }
    }
}
