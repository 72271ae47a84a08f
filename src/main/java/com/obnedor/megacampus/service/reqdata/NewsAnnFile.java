/*
 * Holds one attached file's name and link, accessed through realmGet$/realmSet$ pairs. NewsAnnItem
 * keeps these in its files list. There is no constructor, so both fields start null.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.NewsAnnFileRealm;
import io.realm.RealmBaseObject;

import z9.Exposed;
import z9.JsonKey;

public class NewsAnnFile extends RealmBaseObject implements NewsAnnFileRealm {

    @Exposed
    @JsonKey("name")
    public String name;
    @Exposed
    @JsonKey("link")
    public String link;

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
