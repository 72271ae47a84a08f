/*
 * Gson-mapped Realm object for an announcement with subject, body and attached files, keyed by its
 * publish timestamp.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NewsAnnItem(
    @SerializedName("datepublished")
    @Expose
    @PrimaryKey
    var datepublished: Long = 0,
    @SerializedName("subject")
    @Expose
    var subject: String? = "",
    @SerializedName("body")
    @Expose
    var body: String? = "",
    @SerializedName("files")
    @Expose
    var files: RealmList<NewsAnnFile> = RealmList()
) : RealmObject() {

    /**
     * No-argument constructor for Realm; two items with the same timestamp, including the default
     * zero, share one primary key.
     */
    constructor() : this (0, "", "", RealmList())
}
