/*
 * Holds the news and announcement lists, both of which start empty.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;
import java.util.List;

import wa.NewsItem;

import z9.Exposed;
import z9.JsonKey;

public class NewsResponseData {
    @Exposed
    @JsonKey("news")
    public List<NewsItem> news = new ArrayList<>();
    @Exposed
    @JsonKey("announces")
    public List<NewsAnnItem> announces = new ArrayList<>();

    /**
     * Returns true when either list is non-null and non-empty. For example, empty news with one
     * announcement gives true, and both lists null gives false.
     */
    public boolean hasItems() {
        return (news != null && news.size() > 0) || (announces != null && announces.size() > 0);
    }
}
