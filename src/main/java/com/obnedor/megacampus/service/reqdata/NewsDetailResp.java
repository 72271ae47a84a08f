/*
 * Holds one news item's title, creator, url, description, content, guid and date. All are strings,
 * and the class has no constructor or logic.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class NewsDetailResp {
    @Exposed
    @JsonKey("title")
    public String title;
    @Exposed
    @JsonKey("creator")
    public String creator;
    @Exposed
    @JsonKey("url")
    public String url;
    @Exposed
    @JsonKey("description")
    public String description;
    @Exposed
    @JsonKey("content")
    public String content;
    @Exposed
    @JsonKey("guid")
    public String guid;
    @Exposed
    @JsonKey("date")
    public String date;
}
