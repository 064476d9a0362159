package com.norronia.tools.paper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norronia.tools.paper.activity.DetailPageActivity;
import com.norronia.tools.paper.bean.ImageViewInfo;
import com.norronia.tools.paper.utils.NorroniaUtil;
import com.norronia.tools.paper.utils.PdfUtil;
import com.norronia.tools.paper.widget.imageview.preview.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DetailPageActivityTest extends SiteTest {

    /**
     * The page count comes from the caller, not from the site, so a test can ask for more pages
     * than the paper has. setup runs create, start and resume before returning.
     */
    private DetailPageActivity open(String url, int pageCount) {
        Intent intent = new Intent(app, DetailPageActivity.class)
                .putExtra("url", url).putExtra("title", "Math").putExtra("summary", "Algebra")
                .putExtra("header", "Quiz").putExtra("pageCount", pageCount);
        return Robolectric.buildActivity(DetailPageActivity.class, intent).setup().get();
    }

    /**
     * waitUntil needs the count to match exactly, so a grid that lays out more children than
     * expected also times out after twenty seconds.
     */
    private static RecyclerView grid(DetailPageActivity activity, int childCount) {
        RecyclerView grid = activity.findViewById(R.id.paper_detail_view);
        waitUntil(() -> grid.getChildCount() == childCount);
        return grid;
    }

    @Test
    public void pagesShowTwentyOneAtATimeInThreeColumnsUntilAllAreLoaded() {
        // With 25 pages only the first chunk of 21 is shown at first, the chunk size that
        // splitList is tested with below.
        RecyclerView grid = grid(open("/paper/p1/", 25), 21);
        View first = grid.getChildAt(0);
        // Children 0 and 2 share a top, child 1 sits right of child 0 and child 3 starts below
        // child 0, so the first row holds exactly three pages.
        assertEquals(first.getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > first.getRight());
        assertTrue(grid.getChildAt(3).getTop() > first.getBottom());

        // The first scroll to the end loads the last 4 pages (21 + 4 = 25) with no is_loaded
        // toast; only a second scroll, once nothing is left, shows it.
        grid.scrollBy(0, 100_000);
        waitUntil(() -> grid.getChildCount() == 25);
        assertFalse(ShadowToast.showedToast(app.getString(R.string.is_loaded)));
        grid.scrollBy(0, 100_000);
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.is_loaded)));
        assertEquals(25, grid.getChildCount());
    }

    @Test
    public void previewOpensAtTheTappedPageAndSwipesThroughAll() {
        DetailPageActivity activity = open("/paper/p1/", 25);
        // Index 4 is the fifth page, so the preview should open at 5/25; the tapped image must
        // also carry non-empty bounds.
        grid(activity, 21).getChildAt(4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        List<ImageViewInfo> images = intent.getParcelableArrayListExtra("images");
        assertEquals(25, images.size());
        assertFalse(images.get(4).getBounds().isEmpty());

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        TextView index = preview.findViewById(R.id.tv_index);
        ProgressBar loading = preview.findViewById(R.id.pb_loading);
        assertEquals("5/25", index.getText().toString());
        assertEquals(app.getColor(R.color.blackish_green), loading.getIndeterminateTintList().getDefaultColor());
        waitUntil(() -> loading.getVisibility() == View.GONE);

        View root = preview.findViewById(R.id.rootView);
        // A 60 ms swipe from x 300 to x 40 moves left, to the next page; the two swipes from 40 to
        // 300 then go back twice, from 6 to 4.
        touch(root, 300, 40, 60);
        assertEquals("6/25", index.getText().toString());
        touch(root, 40, 300, 60);
        touch(root, 40, 300, 60);
        assertEquals("4/25", index.getText().toString());
        // A tap with no movement and no duration closes the preview; the main looper is idled 500
        // ms so any delayed work after the tap runs before isFinishing is read.
        touch(root, 100, 100, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(preview.isFinishing());
    }

    /** A finger moved from one x to another; a tap when they are the same. */
    private static void touch(View view, float fromX, float toX, long millis) {
        // All three events share time as their down time; the move sits halfway in both place and
        // time, so a 60 ms swipe from 300 to 40 passes x 170 at 30 ms, with y fixed at 200.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + millis / 2, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + millis, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void upArrowClosesThePage() {
        DetailPageActivity activity = open("/paper/p2/", 3);
        // clickMenuItem with android.R.id.home goes the same way as a tap on the action bar's up
        // arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaperThatFailsToLoadShowsItsToastAndNoPagesToDownload() {
        DetailPageActivity activity = open("/paper/none/", 2);
        RecyclerView grid = activity.findViewById(R.id.paper_detail_view);
        waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.get_paper_fail)));
        // A further second of idling after the toast gives any late result time to reach the grid
        // before it is checked to be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, grid.getChildCount());
        // With no pages loaded, neither download item may open a dialog, so the latest dialog
        // stays null.
        shadowOf(activity).clickMenuItem(R.id.btn_download_pdf);
        shadowOf(activity).clickMenuItem(R.id.btn_download_all);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void splitListKeepsTheLastPartialPage() {
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            pages.add(i);
        }
        // 25 items in chunks of 21 give [0..20] and [21..24]; the short last chunk is kept.
        List<List<Integer>> split = NorroniaUtil.splitList(pages, 21);
        assertEquals(2, split.size());
        assertEquals(21, split.get(0).size());
        assertEquals(Arrays.asList(21, 22, 23, 24), split.get(1));
        // A null list gives an empty result, not null and not an exception.
        assertTrue(NorroniaUtil.splitList(null, 21).isEmpty());
    }

    /** Runs a download menu item to its end and gives the dialog's closing text. */
    private static String download(DetailPageActivity activity, int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Button close = dialog.getActionButton(DialogAction.POSITIVE);
        // The positive button is off while the download runs and comes on at its end; idling once
        // more runs any work still posted, so the message read below is the final one.
        assertFalse(close.isEnabled());
        waitUntil(close::isEnabled);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void downloadAllSavesEachPageImage() throws Exception {
        // The latch is never counted down, so the site answers for page 1 only after two seconds,
        // after pages 2 and 3; the checks below show each image still lands under its own number.
        hold("/paper/p2/1.png", new CountDownLatch(1));
        DetailPageActivity activity = open("/paper/p2/", 3);
        grid(activity, 3);
        String done = download(activity, R.id.btn_download_all);
        // The folder is built from the title, summary and header extras given by open, under the
        // app's external files dir.
        String path = "img/Math/Algebra/Quiz";
        assertEquals(app.getString(R.string.download_paper_success, app.getString(R.string.download_paper_base_path) + path), done);
        for (int i = 1; i <= 3; i++) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/site/www/paper/p2/" + i + ".png")),
                    Files.readAllBytes(new File(activity.getExternalFilesDir(null), path + "/" + i + ".png").toPath()));
        }
    }

    private String downloadPdf(int pageCount) throws Exception {
        DetailPageActivity activity = open("/paper/p2/", pageCount);
        grid(activity, pageCount);
        assertEquals(app.getString(R.string.download_paper_pdf_success, app.getString(R.string.download_paper_base_path) + "pdf"),
                download(activity, R.id.btn_download_pdf));
        File pdf = new File(activity.getExternalFilesDir(null), "pdf/Math_Algebra_Quiz.pdf");
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched and compared as
        // text with nothing lost.
        return new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
    }

    private static int count(String text, String part) {
        // The limit of -1 keeps trailing empty parts, so a match at the very end still counts:
        // "a/b/" split on "/" gives three parts, a count of 2. part is a regular expression, hence
        // the escaped brackets below.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void downloadPdfWritesOnePagePerImageInPageOrder() throws Exception {
        hold("/paper/p2/1.png", new CountDownLatch(1));
        String pdf = downloadPdf(3);
        assertTrue(pdf.startsWith("%PDF"));
        // Three pages, each with a 160 by 120 MediaBox, and three image objects, one per page.
        assertEquals(3, count(pdf, "/MediaBox \\[0 0 160 120\\]"));
        assertEquals(3, count(pdf, "/Subtype /Image"));
        // A PDF built straight from the three site files in page order must equal the downloaded
        // one byte for byte, which shows the late first image still comes first.
        PdfUtil.createPdfByimgs(app.getCacheDir().getPath(), "p2.pdf", Arrays.asList(
                "stubs/site/www/paper/p2/1.png", "stubs/site/www/paper/p2/2.png", "stubs/site/www/paper/p2/3.png"));
        assertEquals(new String(Files.readAllBytes(new File(app.getCacheDir(), "p2.pdf").toPath()), StandardCharsets.ISO_8859_1), pdf);
    }

    @Test
    public void aFailedLastImageStillEndsThePdfWithThePagesCollected() throws Exception {
        // Four pages are asked of p2 while only three images are collected; the PDF is still
        // written and the success message still shown.
        String pdf = downloadPdf(4);
        assertEquals(3, count(pdf, "/Subtype /Image"));
    }
}
