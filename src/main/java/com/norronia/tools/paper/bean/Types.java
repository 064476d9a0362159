package com.norronia.tools.paper.bean;

/**
 * One item read from the site: a category, a sub-category (with its parent and list url), a paper (with
 * its detail url, image and page count) or a page of a paper (with its image).
 */
public class Types {
    /**
     * For categories and sub-categories, id is the site's data-id. For papers it is the index on
     * their list page, and for pages it is the page number.
     */
    private final int id;
    private final String text;
    /**
     * parentId is 0 unless the item is a sub-category.
     */
    private int parentId;
    private String url;
    private String imageUrl;
    /**
     * pagecount is set only on papers and is 0 otherwise.
     */
    private int pagecount;

    public Types(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    /** The text that the spinners show. */
    @Override
    public String toString() {
        return text;
    }
}
