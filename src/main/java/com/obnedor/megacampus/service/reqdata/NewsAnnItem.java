/*
 * Holds an announcement's subject, its publish time as a long, its body and a list of NewsAnnFile
 * attachments. Each field has a realmGet$/realmSet$ pair.
 */
package com.obnedor.megacampus.service.reqdata;

import io.realm.ManagedList;
import io.realm.NewsAnnItemRealm;
import io.realm.RealmBaseObject;

import z9.Exposed;
import z9.JsonKey;

public class NewsAnnItem extends RealmBaseObject implements NewsAnnItemRealm {

    @Exposed
    @JsonKey("subject")
    public String subject;
    @Exposed
    @JsonKey("datepublished")
    public long datepublished;
    @Exposed
    @JsonKey("body")
    public String body;
    @Exposed
    @JsonKey("files")
    public ManagedList<NewsAnnFile> files;

    /**
     * Gives every new item an empty files list, so callers can add attachments without a null
     * check.
     */
    public NewsAnnItem() {
        realmSet$files(new ManagedList<>());
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public long realmGet$datepublished() {
        return datepublished;
    }

    /**
     * Returns the raw ManagedList type, so callers lose the NewsAnnFile element type and must cast
     * elements.
     */
    @Override
    public ManagedList realmGet$files() {
        return files;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    public void realmSet$body(String body) {
        this.body = body;
    }

    public void realmSet$datepublished(long datepublished) {
        this.datepublished = datepublished;
    }

    /**
     * Takes a raw ManagedList and stores it as given. Passing null replaces the empty list the
     * constructor made.
     */
    public void realmSet$files(ManagedList files) {
        this.files = files;
    }

    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

}
