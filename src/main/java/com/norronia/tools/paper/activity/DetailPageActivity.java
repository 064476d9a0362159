/*
 * Shows the page images of one paper as a three-column grid that loads in chunks, and offers to
 * download them as a PDF or as separate image files. onCreate reads the paper's link and labels
 * from the launching Intent and fetches the image list on a worker thread. Back on the main thread
 * it builds the adapter, the refresh and load-more listeners, and the grid, whose automatic
 * refresh shows the first chunk. Tapping a thumbnail records thumbnail bounds and opens a preview
 * over all images. Each menu download opens a progress dialog whose show listener starts a worker,
 * held in the shared thread field so that cancelling or a new download interrupts it.
 */
package com.norronia.tools.paper.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norronia.tools.paper.R;
import com.norronia.tools.paper.adapter.PreviewRecycleAdapter;
import com.norronia.tools.paper.adapter.holder.RecyclerViewHolder;
import com.norronia.tools.paper.adapter.recyclerview.GridDividerItemDecoration;
import com.norronia.tools.paper.annotation.SingleClick;
import com.norronia.tools.paper.bean.ImageViewInfo;
import com.norronia.tools.paper.bean.Types;
import com.norronia.tools.paper.utils.DensityUtils;
import com.norronia.tools.paper.utils.NorroniaUtil;
import com.norronia.tools.paper.utils.HtmlUtil;
import com.norronia.tools.paper.utils.PdfUtil;
import com.norronia.tools.paper.widget.imageview.preview.PreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

public class DetailPageActivity extends BaseActivity {

    /**
     * The thumbnail grid; its layout manager and adapter are attached only in initView, after the
     * fetch returns.
     */
    RecyclerView  detailView;
    /**
     * Held so that dialogs built inside listeners and lambdas get this activity as their context.
     */
    Activity      mActivity;
    SmartRefreshLayout mRefreshLayout;
    private PreviewRecycleAdapter mAdapter;
    /**
     * Index of the last chunk shown: -1 until the first refresh sets it to 0, then raised by one
     * for each load-more.
     */
    private int mPage = -1;
    private GridLayoutManager     mGridLayoutManager;

    /**
     * Adds the menu that holds the two download actions; returning true shows it.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_paper_detail, menu);
        return true;
    }
    /**
     * The up arrow closes the screen, and the two download entries open their progress dialogs;
     * those do nothing until the image list has loaded.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        if (itemId == R.id.btn_download_pdf){
            downloadPdf();
            return true;
        }
        if(itemId == R.id.btn_download_all){
            downloadAll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Image URLs in page order; null until the fetch succeeds, and both download actions return
     * early while it is null.
     */
    List<String> imgs = null;
    /**
     * Base name of the generated PDF, built as title_summary_header from the Intent extras.
     */
    String fileName = "";
    /**
     * header, title and summary also form the nested folder that downloadAll writes into.
     */
    String header = "";
    String title = "";
    String summary = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        mActivity = this;
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        detailView = findViewById(R.id.paper_detail_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        Intent intent = getIntent();
        // url and pageCount go to HtmlUtil.getPaperByUrl together with the site address from
        // resources.
        String url = intent.getStringExtra("url");
        int pageCount = intent.getIntExtra("pageCount",0);

        fileName = intent.getStringExtra("title")
                .concat("_").concat(intent.getStringExtra("summary"))
                .concat("_").concat(intent.getStringExtra("header"));
        header = intent.getStringExtra("header");
        title = intent.getStringExtra("title");
        summary = intent.getStringExtra("summary");
        // The paper is fetched on a worker thread, since the platform rejects network access on
        // the main thread; the grid is set up on the main thread once the pages are known. On
        // any failure it shows a toast and leaves the lists null.
        new Thread(() -> {
            List<Types> paper = null;
            try{
                paper = HtmlUtil.getPaperByUrl(getString(R.string.home_websit_url),url,pageCount);
            }catch (Exception e){
                runOnUiThread(() -> NorroniaUtil.DisplayToast(this,getString(R.string.get_paper_fail)));
                e.printStackTrace();
            }
            // Both lists are filled side by side from the same paper entries, so index i refers to
            // the same page in each.
            List<ImageViewInfo> imgInfos = null;
            if(null != paper){
                imgInfos = new ArrayList<>();
                imgs = new ArrayList<>();
                for(int i=0; i<paper.size(); i++){
                    imgInfos.add(new ImageViewInfo(paper.get(i).getImageUrl()));
                    imgs.add(paper.get(i).getImageUrl());
                }
            }
            // Copied into an effectively final local so that the main-thread lambda can capture
            // it.
            List<ImageViewInfo> all = imgInfos;
            runOnUiThread(() -> {
                // The adapter must exist before initListeners attaches its click handlers and
                // before initView hands it to the grid.
                mAdapter = new PreviewRecycleAdapter();

                // pages of 21 images each
                initListeners(NorroniaUtil.splitList(all,21),all);
                // initView runs last because its autoRefresh fires onRefresh, which needs the
                // listeners set above.
                initView();
            });
        }).start();
    }

    private void initView() {
        // The layout manager and the divider decoration below both use 3 columns; the gap is 2 dp.
        mGridLayoutManager = new GridLayoutManager(this, 3);
        detailView.setLayoutManager(mGridLayoutManager);
        detailView.addItemDecoration(new GridDividerItemDecoration(this, 3, DensityUtils.dp2px(2)));
        detailView.setHasFixedSize(true);
        detailView.setAdapter(mAdapter);
        // Fires onRefresh, so the first chunk appears without the user pulling.
        mRefreshLayout.autoRefresh();
    }

    /**
     * imgs here is the chunked list and shadows the field of the same name; all is the flat list
     * handed to the preview.
     */
    protected void initListeners(final List<List<ImageViewInfo>> imgs, final List<ImageViewInfo> all) {

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Example: if 50 images are split into chunks of 21, 21 and 8, mPage is 0 after
                // the refresh. Two load-mores raise it to 1 and 2 and append those chunks. The
                // next attempt makes it 3, which is not below 3, so the footer reports that there
                // is no more data.
                refreshLayout.getLayout().postDelayed(() -> {
                    mPage = mPage + 1;
                    if (mPage < imgs.size()) {
                        mAdapter.loadMore(imgs.get(mPage));
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        NorroniaUtil.DisplayToast(getBaseContext(), getString(R.string.is_loaded));
                    }
                }, 200);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page and replaces the adapter contents;
                // a paper that failed to load has no page to show.
                refreshLayout.getLayout().postDelayed(() -> {
                    mPage = 0;
                    if (!imgs.isEmpty()) {
                        mAdapter.refresh(imgs.get(mPage));
                    }
                    refreshLayout.finishRefresh();
                }, 200);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @SingleClick
            @Override
            public void onItemClick(View parent, ImageViewInfo item, int position) {
                // Stores each visible thumbnail's current screen rectangle on its adapter item,
                // then opens the preview over all images at the tapped position.
                computeBoundsBackward(mGridLayoutManager.findFirstVisibleItemPosition());
                PreviewBuilder.from((Activity) parent.getContext())
                        .setImgs(all)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setProgressColor(R.color.blackish_green)
                        .setType(PreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });

        mAdapter.setOnItemLongClickListener((parent, item, position) -> {
        });
    }

    /**
     * Walks from firstVisiblePos to the end of the adapter. A position with no laid-out view, such
     * as one below the screen, gets an all-zero Rect; items before firstVisiblePos keep their old
     * bounds.
     */
    private void computeBoundsBackward(int firstVisiblePos) {
        for (int i = firstVisiblePos; i < mAdapter.getItemCount(); i++) {
            View itemView = mGridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView =  itemView.findViewById(R.id.iv_paper);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mAdapter.getItem(i).setBounds(bounds);
        }
    }

    /**
     * The download worker, shared by startThread and the cancel listeners of both dialogs.
     */
    Thread thread = null;
    /**
     * Interrupts any previous worker before starting the new one. The download loops check for
     * interruption only at their Thread.sleep, so an older loop stops at its next pause.
     */
    private void startThread(Runnable task){
        if (null != thread) {
            thread.interrupt();
        }
        thread = new Thread(task);
        thread.start();
    }
    private void downloadPdf(){
        // Does nothing until the fetch has produced the URL list.
        if (null == imgs) { return; }
        // The progress bar's maximum is the image count. The close button stays disabled and
        // touches outside are ignored until every image has reported back. Cancelling with back
        // interrupts the worker.
        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .title(R.string.download_paper_pdf_title)
                .content(R.string.download_paper_content)
                .contentGravity(GravityEnum.CENTER)
                .progress(false,imgs.size(),true)
                .cancelListener(dialog1 -> {if (null != thread) {thread.interrupt();}})
                .showListener(this::downloadPdfHandler)
                .positiveText(R.string.btn_close)
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .show();
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_round);
        window.setWindowAnimations(R.style.DialogAnimFadeInFadeOut);
    }
    /**
     * Runs when the dialog appears; the argument is the MaterialDialog built in downloadPdf, hence
     * the cast.
     */
    private void downloadPdfHandler(DialogInterface dialog) {
        startThread(() -> {
            MaterialDialog mdialog = (MaterialDialog) dialog;
            // Paths are kept by page index, so the PDF keeps the page order whatever order the
            // downloads finish in.
            Map<Integer, String> cacheList = new TreeMap<>();
            // A one-element array lets the anonymous listeners raise a shared count. It can reach
            // imgs.size() only if every request was issued, so an interrupted loop or an empty
            // list never builds the PDF.
            int[] finished = {0};
            for (int i = 0; i < imgs.size(); i++) {
                String img = imgs.get(i);
                // Requests are paced 100 ms apart, and cancelling stops issuing them. Progress counts
                // requests started, not downloads finished.
                try {Thread.sleep(100);
                } catch (InterruptedException e) {e.printStackTrace(); return;}
                mdialog.incrementProgress(1);
                // On the last iteration the text switches to the PDF-building message, posted to
                // the main thread; with 5 images this happens at i = 4.
                if(i == imgs.size() - 1){runOnUiThread(() -> mdialog.setContent(R.string.download_paper_pdf));}
                // Captured for each iteration so that every callback files its path under its own
                // page index.
                int index = i;
                Glide.with(this).downloadOnly().load(img).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // A failed image still counts as finished, so the PDF holds every path
                        // collected and the close button is re-enabled.
                        if(++finished[0] == imgs.size()){
                            try {
                                // Failed pages have no entry here, so 10 images with one failure
                                // give a 9-page PDF, still in page order.
                                PdfUtil.createPdfByimgs(NorroniaUtil.getAppFileCachePath("pdf"),fileName.concat(".pdf"),new ArrayList<>(cacheList.values()));
                                mdialog.setContent(String.format(getString(R.string.download_paper_pdf_success), getString(R.string.download_paper_base_path).concat("pdf")));
                            } catch (ExecutionException | InterruptedException ex) {
                                ex.printStackTrace();
                            }
                            // Enabled even when building the PDF threw, in which case the success
                            // text is not shown.
                            mdialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Example: if page 2 arrives before page 0, iterating the TreeMap still
                        // yields page 0's path first.
                        cacheList.put(index, resource.getPath());
                        // The PDF is built when the last of all the requests finishes, using the
                        // paths in cacheList at that moment.
                        if(++finished[0] == imgs.size()){
                            try {
                                PdfUtil.createPdfByimgs(NorroniaUtil.getAppFileCachePath("pdf"),fileName.concat(".pdf"),new ArrayList<>(cacheList.values()));
                                mdialog.setContent(String.format(
                                        getString(R.string.download_paper_pdf_success),
                                        getString(R.string.download_paper_base_path).concat("pdf")));
                            } catch (ExecutionException | InterruptedException ex) {
                                ex.printStackTrace();
                            }
                            mdialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                        return false;
                    }
                }).preload();
            }
        });
    }

    /**
     * Builds the same dialog as downloadPdf with a different title, and its show listener starts
     * downloadAllHandler instead.
     */
    private void downloadAll(){
        if (null == imgs) { return; }
        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .title(R.string.download_paper_title)
                .content(R.string.download_paper_content)
                .contentGravity(GravityEnum.CENTER)
                .progress(false,imgs.size(),true)
                .cancelListener(dialog1 -> {if (null != thread) {thread.interrupt();}})
                .showListener(this::downloadAllHandler)
                .positiveText(R.string.btn_close)
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .show();
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_round);
        window.setWindowAnimations(R.style.DialogAnimFadeInFadeOut);
    }

    private void downloadAllHandler(DialogInterface dialog){
        startThread(() -> {
            MaterialDialog mdialog = (MaterialDialog) dialog;
            // The target folder is img/title/summary/header under the app file cache path, created
            // together with any missing parents.
            File imgFileDir = new File(NorroniaUtil.getAppFileCachePath("img").concat("/").concat(title).concat("/").concat(summary).concat("/").concat(header));
            if (!imgFileDir.exists()) { imgFileDir.mkdirs(); }
            // Counts finished requests, failures included; the message naming the folder appears
            // only once the count reaches imgs.size().
            int[] finished = {0};
            for (int i = 0; i < imgs.size(); i++) {
                String img = imgs.get(i);
                try {Thread.sleep(100);
                } catch (InterruptedException e) {e.printStackTrace(); return;}
                mdialog.incrementProgress(1);
                Glide.with(this).downloadOnly().load(img).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // A failed image still counts toward the total, so the close button is
                        // still enabled.
                        if(++finished[0] == imgs.size()){
                            mdialog.setContent(String.format(
                                    getString(R.string.download_paper_success),
                                    getString(R.string.download_paper_base_path)
                                            .concat("img").concat("/").concat(title)
                                            .concat("/").concat(summary).concat("/")
                                            .concat(header)));
                            mdialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Keeps the URL's last path segment with its leading slash, so a/b/p1.jpg
                        // gives the folder path plus /p1.jpg. URLs that share that segment write
                        // the same file, and the later copy replaces the earlier one.
                        String targetPath = imgFileDir.getAbsolutePath().concat(img.substring(img.lastIndexOf("/")));
                        FileChannel inChannel = null;
                        FileChannel outChannel = null;
                        try {
                            inChannel = new FileInputStream(resource).getChannel();
                            outChannel = new FileOutputStream(targetPath).getChannel();
                            // Copies the whole cached file starting at position 0; any failure is
                            // only logged and still counts as finished below.
                            outChannel.transferFrom(inChannel, 0, inChannel.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (null != inChannel) {
                                try {inChannel.close();
                                } catch (IOException e) {e.printStackTrace();}
                            }
                            if (null != outChannel) {
                                try {outChannel.close();
                                } catch (IOException e) {e.printStackTrace();}
                            }
                        }
                        // The finish message and the close button wait for every request to
                        // finish, whether or not its copy succeeded.
                        if(++finished[0] == imgs.size()){
                            mdialog.setContent(String.format(
                                    getString(R.string.download_paper_success),
                                    getString(R.string.download_paper_base_path)
                                            .concat("img").concat("/").concat(title)
                                            .concat("/").concat(summary).concat("/")
                                            .concat(header)));
                            mdialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                        return false;
                    }
                }).preload();
            }
        });
    }
}
