/*
 * Holds the data of one card. The title is fixed at construction, and the other fields have
 * setters that return this, so calls can be chained while the card is built.
 */
package com.norronia.tools.paper.bean;

/**
 * A paper as a card of the home list.
 */
public class CardInfo {
    /**
     * A null tag makes CardViewListAdapter hide the tag view.
     */
    private String tag;
    private final String title;
    private String summary;
    private String header;
    private String imageUrl;
    private String detailUrl;
    /**
     * Stays 0 until set, and CardViewListAdapter then shows 0 through card_page_count.
     */
    private int pageCount;

    /**
     * Only the tag and title are set here; the other strings stay null and pageCount stays 0 until
     * their setters run.
     */
    public CardInfo(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public CardInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public CardInfo setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getHeader() {
        return header;
    }

    public CardInfo setHeader(String header) {
        this.header = header;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CardInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public CardInfo setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        return this;
    }

    public int getPageCount() {
        return pageCount;
    }

    public CardInfo setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }
}
