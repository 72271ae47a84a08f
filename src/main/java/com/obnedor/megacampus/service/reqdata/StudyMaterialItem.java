/*
 * Describes one study material entry with three strings: an item id, a link and a title.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyMaterialItem {
    @JsonField
    @JsonName("itemId")
    public String itemId;
    @JsonField
    @JsonName("link")
    public String link;
    @JsonField
    @JsonName("title")
    public String title;
}
