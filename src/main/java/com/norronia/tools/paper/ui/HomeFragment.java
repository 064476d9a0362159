/*
 * Home screen that reads a site's home page, fills a two-level category picker from it and lists
 * the items of the chosen subcategory as cards. initView parses the page on a worker thread, from
 * the cache file websit_home.html if present or else by downloading and caching it, and fills the
 * first spinner. Picking a first-level type filters the second-level types by parent id into the
 * second spinner. Picking a second-level type fetches its list page on another thread and shows it
 * in the RecyclerView. The refresh button deletes the cache so the next load downloads again.
 */
package com.norronia.tools.paper.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.tools.paper.R;
import com.norronia.tools.paper.activity.DetailPageActivity;
import com.norronia.tools.paper.adapter.CardViewListAdapter;
import com.norronia.tools.paper.bean.CardInfo;
import com.norronia.tools.paper.bean.Types;
import com.norronia.tools.paper.databinding.FragmentHomeBinding;
import com.norronia.tools.paper.utils.NorroniaUtil;
import com.norronia.tools.paper.utils.HtmlUtil;
import com.norronia.tools.paper.utils.ResUtils;
import com.norronia.tools.paper.utils.WidgetUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is usable only between those two
     * callbacks.
     */
    private FragmentHomeBinding binding;
    private RecyclerView recyclerView;
    private CardViewListAdapter cardListAdapter;
    /**
     * Written by the loader thread with the keys "first" and "second". It is read by the first
     * spinner's listener, which can only fire once an adapter built from this map has been set.
     */
    private Map<String, List<Types>> typeMap;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // to container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a network, neither data, listeners nor list adapter are set up until a refresh
        // tap finds a connection.
        if (NorroniaUtil.isNetworkAvailable(getContext())) {
            initView();
        }
        binding.fabRefresh.setOnClickListener(v -> {
            // The button stays disabled for 3000 ms after each tap, so further taps in that window
            // start no new load.
            v.setEnabled(false);
            // 删除存取的原始dom
            String savePath = requireContext().getExternalCacheDir().getPath().concat("/").concat("websit_home.html");
            File file = new File(savePath);
            // The loader reads the file whenever it exists, so deleting it here is what makes the
            // next initView download a fresh copy.
            if (file.exists()) {
                file.delete();
            }
            if (NorroniaUtil.isNetworkAvailable(getContext())) {
                // Each tap reruns all of initView, replacing the spinner listeners and the list
                // adapter as well as reloading the data.
                initView();
            }
            v.postDelayed(() -> v.setEnabled(true), 3000);
        });
    }

    /**
     * 初始化页面数据
     */
    private void initView() {
        Spinner paperName = binding.homeFirstTypeSelect;
        Spinner paperType = binding.homeSecondTypeSelect;
        // The workers below may finish after the fragment has left its activity, so they keep the
        // activity and views that they started with.
        Activity activity = requireActivity();
        // The local copy shadows the field, so code inside initView and its lambdas keeps this
        // instance even after onDestroyView nulls the field.
        FragmentHomeBinding binding = this.binding;
        new Thread(() -> {
            Document document = null;
            try {
                // This path has to match the one deleted by the refresh button and the one written
                // by cacheHtml.
                File file = new File(activity.getExternalCacheDir().getPath().concat("/").concat("websit_home.html"));
                if (file.exists()) {
                    document = Jsoup.parse(file);
                } else {
                    // The page is downloaded only when no cache file exists, with the timeout
                    // taken from an integer resource, and the result is cached for later loads.
                    document = Jsoup.connect(activity.getString(R.string.home_websit_url))
                            .timeout(ResUtils.getInt(R.integer.get_html_content_timeout))
                            .get();
                    cacheHtml(document.html());
                }
            } catch (IOException e) {
                activity.runOnUiThread(() -> {
                    NorroniaUtil.DisplayToast(activity, activity.getString(R.string.home_websit_close));
                });
            }
            typeMap = HtmlUtil.getTypeList(document);
            // A null or empty result leaves the first spinner without an adapter and shows a toast
            // instead.
            if (typeMap == null || typeMap.isEmpty()) {
                activity.runOnUiThread(() -> {
                    NorroniaUtil.DisplayToast(activity, activity.getString(R.string.home_websit_modifyed));
                });
            } else {
                List<Types> firstTypeList = typeMap.get("first");
                // ArrayAdapter shows each Types through its toString in the CheckedTextView row.
                SpinnerAdapter spinnerAdapter = new ArrayAdapter<>(activity, R.layout.spinner_check_item, firstTypeList);
                // post hands setAdapter to the main thread, since views may only be changed there.
                paperName.post(() -> paperName.setAdapter(spinnerAdapter));
            }
        }).start();

        // paper分类名称Spiner点击事件
        paperName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Any new first-level choice empties the card list before the second spinner is
                // rebuilt.
                clearDetailList();// 清空detail页面数据
                Types selectItem = (Types) parent.getItemAtPosition(position);
                List<Types> secondTypeList = typeMap.get("second");
                if (secondTypeList != null) {
                    // Keeps the second-level types whose parent id equals the selected type's id;
                    // Objects.equals also matches when both ids are null.
                    List<Types> collect = secondTypeList.stream().filter(item -> Objects.equals(item.getParentId(), selectItem.getId())).collect(Collectors.toList());
                    // A placeholder with id -2 goes to index 0, making it the second spinner's
                    // first row.
                    collect.add(0, new Types(-2, getString(R.string.home_plase_second_first)));
                    SpinnerAdapter paperTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_check_item, collect);
                    paperType.post(() -> {
                        paperType.setAdapter(paperTypeAdapter);
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // paper分类项目Spiner点击事件
        paperType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A row without a url only clears the list and shows the no-data view.
                Types selectItem = (Types) parent.getItemAtPosition(position);
                String url = selectItem.getUrl();
                // 没有下一级
                if (url == null) {
                    clearDetailList();
                    return;
                }
                // The relative url is appended to the base string as is, with no separator added.
                String detailPageUrl = getString(R.string.home_websit_url).concat(url);
                // The list page is fetched on a worker thread, since the platform rejects network
                // access on the main thread; the list is updated through post.
                new Thread(() -> {
                    try {
                        // Every view change from this worker goes through post, because only the
                        // main thread may touch views.
                        binding.homePbLoading.post(() -> binding.homePbLoading.setVisibility(View.VISIBLE));// 显示loading
                        // The network fetch runs here, off the main thread; an empty or null
                        // result clears the list and shows a toast.
                        List<Types> papers = HtmlUtil.getDetailListByUrl(detailPageUrl);
                        if (papers == null || papers.isEmpty()) {
                            binding.homePbLoading.post(() -> binding.homePbLoading.setVisibility(View.GONE));// 隐藏loading
                            recyclerView.post(() -> clearDetailList());// 清空列表
                            activity.runOnUiThread(() -> {
                                NorroniaUtil.DisplayToast(activity, activity.getString(R.string.home_get_resources_fail_null));
                            });
                            return;
                        }
                        binding.homeNullData.post(() -> binding.homeNullData.setVisibility(View.GONE));// 隐藏nodata
                        List<CardInfo> cardsInfo = new ArrayList<>();
                        // The first spinner's current selection supplies the title shown on every
                        // card.
                        String paperTitle = ((Types) paperName.getSelectedItem()).getText();
                        String typeName = selectItem.getText();// 当前选择的子分类
                        for (Types paper : papers) {
                            String detailUrl = paper.getUrl();
                            int detailPageCount = paper.getPagecount();
                            // Each card gets the paper title as title, the subcategory as summary
                            // and the item text as header; its image URL is built the same way as
                            // detailPageUrl.
                            CardInfo cardItem = new CardInfo("", paperTitle)
                                    .setSummary(typeName)
                                    .setHeader(paper.getText())
                                    .setTag("可下载")
                                    .setImageUrl(activity.getString(R.string.home_websit_url).concat(paper.getImageUrl()))
                                    .setDetailUrl(detailUrl)
                                    .setPageCount(detailPageCount);
                            // An item counts as downloadable only with a non-empty detail url and
                            // at least one page. For example, a page count of 0 clears the tag
                            // even when a url exists.
                            if (detailUrl == null || detailUrl.isEmpty() || detailPageCount < 1) {
                                cardItem.setTag(null);// 设置不可下载
                            }
                            cardsInfo.add(cardItem);
                        }
                        // showDetailList runs on the main thread and also hides the loading bar.
                        recyclerView.post(() -> showDetailList(cardsInfo));// 显示列表
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.homePbLoading.post(() -> binding.homePbLoading.setVisibility(View.GONE));// 隐藏loading
                        recyclerView.post(() -> clearDetailList());// 清空列表
                        String errorMsg = activity.getString(R.string.home_get_resources_fail);
                        // Exceptions whose message contains "timeout" get the timeout text; all
                        // others, including those with no message, get the general failure text.
                        if (e.getMessage() != null && e.getMessage().contains("timeout")) {
                            errorMsg = activity.getString(R.string.home_get_resources_fail_net_timeout);
                        }
                        // Lambdas may only capture effectively final locals, and errorMsg may be
                        // reassigned above, so it is copied here.
                        String finalErrorMsg = errorMsg;
                        activity.runOnUiThread(() -> {
                            NorroniaUtil.DisplayToast(activity, finalErrorMsg);
                        });
                    }
                }).start();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 详情页面列表
        recyclerView = binding.homeDetailView;
        WidgetUtils.initRecyclerView(recyclerView, 0);
        // 设置适配器
        cardListAdapter = new CardViewListAdapter();
        recyclerView.setAdapter(cardListAdapter);
        // A card opens DetailPageActivity only when it has a detail url. Its title, summary and
        // header are trimmed before being passed as extras, and its page count goes as an int.
        cardListAdapter.setOnItemClickListener((view, info, position) -> {
            String detailUrl = info.getDetailUrl();
            if (detailUrl != null && !detailUrl.isEmpty()) {
                Intent intent = new Intent(getContext(), DetailPageActivity.class);
                intent.putExtra("url", info.getDetailUrl());
                intent.putExtra("title", info.getTitle().trim());
                intent.putExtra("summary", info.getSummary().trim());
                intent.putExtra("header", info.getHeader().trim());
                intent.putExtra("pageCount", info.getPageCount());
                startActivity(intent);
            } else {
                NorroniaUtil.DisplayToast(getContext(), getString(R.string.paper_null));
            }
        });
    }

    /**
     * 显示列表数据
     */
    private void showDetailList(List<CardInfo> data) {
        try {
            // Runs on the main thread through recyclerView.post; any adapter error clears the list
            // and shows the general failure toast.
            cardListAdapter.refresh(data);
        } catch (Exception e) {
            e.printStackTrace();
            requireActivity().runOnUiThread(() -> NorroniaUtil.DisplayToast(getContext(), getString(R.string.home_get_resources_fail)));
            clearDetailList();// 清空列表
        } finally {
            // The loading bar is hidden 200 ms later on success and failure alike.
            binding.homePbLoading.postDelayed(() -> binding.homePbLoading.setVisibility(View.GONE), 200);// 隐藏loading
        }
    }

    /**
     * 清空详情列表
     */
    private void clearDetailList() {
        // 移除所有视图
        if (recyclerView.getChildCount() > 0) {
            // Views and adapter data are cleared only when the list currently shows children; the
            // no-data view is made visible every time.
            recyclerView.removeAllViews();
            cardListAdapter.clear();
        }
        // Posting queues the visibility change on the main thread after the current message.
        binding.homeNullData.post(() -> binding.homeNullData.setVisibility(View.VISIBLE));// 显示nodata
    }

    /**
     * 缓存页面
     *
     * @param html html
     */
    private void cacheHtml(String html) {
        // Called from the loader thread, which may outlive the fragment, so it asks the app.
        File cacheDir = ResUtils.getContext().getExternalCacheDir();
        // 判断目录是否存在，如果不存在则创建
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String savePath = cacheDir.getPath().concat("/").concat("websit_home.html");
        File file = new File(savePath);
        // 如果原文件不存在则保存
        if (file.exists() || html == null || html.isEmpty()) {
            return;
        }
        FileWriter writer = null;
        BufferedWriter bfw = null;
        try {
            // FileWriter encodes with the platform default charset.
            writer = new FileWriter(file);
            bfw = new BufferedWriter(writer);
            bfw.write(html);
            bfw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered writer also closes the FileWriter beneath it; the second close
            // then acts on an already closed stream.
            try {
                if (bfw != null) {
                    bfw.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here the field is null. showDetailList and clearDetailList read this field, while
        // the threads started by initView use their own captured copy.
        binding = null;
    }


}
