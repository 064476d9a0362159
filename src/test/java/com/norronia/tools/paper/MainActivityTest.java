/*
 * Drives MainActivity against the local site from SiteTest. The home page fills two category
 * spinners; choosing a second-level category lists paper cards, and tapping a card starts
 * DetailPageActivity with that card's data as extras. Other tests cover list pages that have no
 * papers, the cached home page websit_home.html in the external cache dir, the refresh button, a
 * stopped site and a device with no network. The activity field is set by startHome or directly in
 * each test, and spinner reads from it.
 */
package com.norronia.tools.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronia.tools.paper.activity.DetailPageActivity;
import com.norronia.tools.paper.bean.Types;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends SiteTest {
    private MainActivity activity;

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    /** Starts the app and waits until both spinners are filled. */
    private void startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> spinner(R.id.home_second_type_select).getAdapter() != null);
    }

    private void choose(int spinnerId, int position) {
        spinner(spinnerId).setSelection(position);
        // The spinner's selection listener runs from the main looper, so it is idled for 100 ms
        // after setSelection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheHomeScreenUnderTheAppName() {
        startHome();
        assertEquals(app.getString(R.string.app_name), activity.getActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_null_data).getVisibility());
        assertTrue(activity.findViewById(R.id.fab_refresh).isEnabled());
    }

    @Test
    public void choosingCategoriesShowsCardsThatOpenTheirPaper() {
        startHome();
        Spinner second = spinner(R.id.home_second_type_select);
        // The first spinner holds two categories with Math first; the second holds three entries,
        // a placeholder Types with id -2 at position 0 and then subcategories such as Algebra.
        assertEquals(2, spinner(R.id.home_first_type_select).getCount());
        assertEquals("Math", spinner(R.id.home_first_type_select).getItemAtPosition(0).toString());
        assertEquals(-2, ((Types) second.getItemAtPosition(0)).getId());
        assertEquals("Algebra", second.getItemAtPosition(1).toString());
        assertEquals(3, second.getCount());

        // Choosing Algebra at position 1 lists three cards for Math.
        choose(R.id.home_second_type_select, 1);
        RecyclerView list = activity.findViewById(R.id.home_detail_view);
        waitUntil(() -> list.getChildCount() == 3);
        View card = list.getChildAt(0);
        assertEquals("Math", text(card, R.id.tv_title));
        assertEquals("Algebra", text(card, R.id.tv_summary));
        assertEquals("Algebra final 2022", text(card, R.id.tv_header));
        assertEquals("可下载", text(card, R.id.tv_tag));
        // The page count is shown through the card_page_count format, here with 25.
        assertEquals(app.getString(R.string.card_page_count, 25), text(card, R.id.tv_page_count));
        // The third card's tag is hidden, and the click further down shows that this card opens
        // nothing.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_tag).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_null_data).getVisibility());
        // The card image arrives later than the card text, so the test waits until the image view
        // has a drawable.
        waitUntil(() -> ((ImageView) card.findViewById(R.id.iv_image)).getDrawable() != null);

        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), intent.getComponent().getClassName());
        // These are the same extras DetailPageActivityTest passes to open the detail page
        // directly.
        assertEquals("/paper/p1/", intent.getStringExtra("url"));
        assertEquals("Math", intent.getStringExtra("title"));
        assertEquals("Algebra", intent.getStringExtra("summary"));
        assertEquals("Algebra final 2022", intent.getStringExtra("header"));
        assertEquals(25, intent.getIntExtra("pageCount", 0));

        list.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // In place of opening a page, tapping a card with no paper shows the paper_null toast.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.paper_null)));

        // Choosing the second first-level category reloads the second spinner, with Mechanics at
        // position 1 and still three entries, and clears the card list so the empty view shows
        // again.
        choose(R.id.home_first_type_select, 1);
        waitUntil(() -> "Mechanics".equals(second.getItemAtPosition(1).toString()));
        assertEquals(3, second.getCount());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_null_data).getVisibility());
    }

    @Test
    public void listPagesWithoutPapersShowTheirToasts() {
        startHome();
        // Position 2 under Math leads to a list page with no papers and the
        // home_get_resources_fail_null toast, while Mechanics at position 1 of the second category
        // gives the other toast, home_get_resources_fail.
        choose(R.id.home_second_type_select, 2);
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.home_get_resources_fail_null)));

        choose(R.id.home_first_type_select, 1);
        waitUntil(() -> "Mechanics".equals(spinner(R.id.home_second_type_select).getItemAtPosition(1).toString()));
        choose(R.id.home_second_type_select, 1);
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.home_get_resources_fail)));
    }

    @Test
    public void leavingWhileTheHomePageLoadsStillCachesIt() {
        CountDownLatch left = new CountDownLatch(1);
        // The site's handler for / is dropped first because createContext throws for a path that
        // already has one; hold then adds a handler that waits on left.
        site.removeContext("/");
        hold("/", left);
        // The activity is destroyed before the home page answers; counting down afterwards lets
        // the reply go, and the cache file must still be written.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        left.countDown();
        waitUntil(new File(app.getExternalCacheDir(), "websit_home.html")::exists);
    }

    @Test
    public void refreshFetchesTheHomePageAgainInPlaceOfTheCachedOne() throws Exception {
        File cache = new File(app.getExternalCacheDir(), "websit_home.html");
        cache.getParentFile().mkdirs();
        // A cached page with no categories makes the start show the home_websit_modifyed toast and
        // fill neither spinner.
        Files.write(cache.toPath(), "<html><body>closed</body></html>".getBytes(StandardCharsets.UTF_8));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.home_websit_modifyed)));
        assertNull(spinner(R.id.home_first_type_select).getAdapter());

        View refresh = activity.findViewById(R.id.fab_refresh);
        refresh.performClick();
        // The button turns off while the fetch runs; the fetch replaces the cache with the live
        // home page, which holds Algebra, and the button is on again within three seconds of
        // idling.
        assertFalse(refresh.isEnabled());
        waitUntil(() -> spinner(R.id.home_second_type_select).getAdapter() != null);
        assertTrue(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8).contains("Algebra"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void siteDownShowsItsToastAndNoNetworkLoadsNothing() throws Exception {
        site.stop(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.home_websit_close)));
        assertNull(spinner(R.id.home_first_type_select).getAdapter());
        // The site is started again on the same port so the stopSite step after the test has a
        // running server to stop.
        site = start();

        ShadowToast.reset();
        // With no active network the start must neither load the home page nor show any toast; the
        // earlier site-down toast was cleared by reset.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(spinner(R.id.home_first_type_select).getAdapter());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
