package com.norronia.tools.paper.utils;

import com.norronia.tools.paper.R;
import com.norronia.tools.paper.bean.Types;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the paper site's pages. The home page lists the categories as {@code li.type[data-id]}, each
 * with its name in a {@code span} and its sub-categories as {@code li.sub[data-id]} holding a link to
 * their list page; a list page holds a {@code div.paper} per paper, with the paper's name in
 * {@code a.name} (whose href is the detail url, when there is one), its image and its page count in
 * {@code span.pages}; page n of a paper is the detail url followed by {@code n.html} and shows one
 * image.
 */
public final class HtmlUtil {
    private HtmlUtil() {
    }

    /**
     * The categories of the home page under "first" and their sub-categories under "second"; an empty map
     * when the page is null or has no categories.
     */
    public static Map<String, List<Types>> getTypeList(Document document) {
        Map<String, List<Types>> typeMap = new HashMap<>();
        if (document == null) {
            return typeMap;
        }
        List<Types> first = new ArrayList<>();
        List<Types> second = new ArrayList<>();
        for (Element type : document.select("li.type[data-id]")) {
            // data-id must be an integer and every category must have a span. Otherwise parseInt
            // or text() throws, and the whole read fails.
            Types category = new Types(Integer.parseInt(type.attr("data-id")), type.selectFirst("span").text());
            first.add(category);
            for (Element sub : type.select("li.sub[data-id]")) {
                Element link = sub.selectFirst("a[href]");
                Types subCategory = new Types(Integer.parseInt(sub.attr("data-id")), link.text());
                // All sub-categories share one flat list, so parentId is the only link back to
                // their category.
                subCategory.setParentId(category.getId());
                subCategory.setUrl(link.attr("href"));
                second.add(subCategory);
            }
        }
        // Either both keys are present or neither is.
        if (!first.isEmpty()) {
            typeMap.put("first", first);
            typeMap.put("second", second);
        }
        return typeMap;
    }

    /**
     * The papers of a list page, each with its detail url (null when it has none), its image path
     * relative to the site url and its page count.
     */
    public static List<Types> getDetailListByUrl(String url) throws IOException {
        List<Types> papers = new ArrayList<>();
        // Ids are list indexes, so they start again at 0 on every list page.
        for (Element item : fetch(url).select("div.paper")) {
            Element name = item.selectFirst("a.name");
            Types paper = new Types(papers.size(), name.text());
            paper.setUrl(name.hasAttr("href") ? name.attr("href") : null);
            paper.setImageUrl(item.selectFirst("img").attr("src"));
            // Each paper needs a.name, an img and a numeric span.pages, or the whole page fails to
            // parse.
            paper.setPagecount(Integer.parseInt(item.selectFirst("span.pages").text().trim()));
            papers.add(paper);
        }
        return papers;
    }

    /**
     * One item a page of the paper, in page order, each with the absolute url of that page's image.
     */
    public static List<Types> getPaperByUrl(String siteUrl, String url, int pageCount) throws IOException {
        List<Types> pages = new ArrayList<>();
        // One blocking request per page, made in order, so this must run off the main thread. A
        // pageCount of 0 or less gives an empty list. For example, url "/p/12/" for page 3 fetches
        // siteUrl + "/p/12/3.html".
        for (int i = 1; i <= pageCount; i++) {
            Types page = new Types(i, String.valueOf(i));
            // absUrl resolves src against that page's own url, so the stored image url is
            // absolute.
            page.setImageUrl(fetch(siteUrl + url + i + ".html").selectFirst("img").absUrl("src"));
            pages.add(page);
        }
        return pages;
    }

    private static Document fetch(String url) throws IOException {
        // Jsoup takes the timeout in milliseconds. It is read through ResUtils, so ResUtils.init
        // must have run first.
        return Jsoup.connect(url).timeout(ResUtils.getInt(R.integer.get_html_content_timeout)).get();
    }
}
