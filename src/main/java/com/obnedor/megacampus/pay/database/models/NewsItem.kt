/*
 * Gson-mapped Realm object for a news entry; id is not read from JSON and stays zero until setId
 * derives it.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class NewsItem(

    private var id: Long = 0,

    @SerializedName("title")
    @Expose
    var title: String? = "",

    @SerializedName("url")
    @Expose
    var url: String? = "",

    @SerializedName("description")
    @Expose
    var description: String? = "",

    @SerializedName("date")
    @Expose
    var date: Long = 0,

    @SerializedName("creator")
    @Expose
    var author: String? = "",

    @SerializedName("content")
    @Expose
    var content: String? = "",

    @SerializedName("src")
    @Expose
    var src: RealmList<String> = RealmList<String>(),

    var img_url: String? = ""
) : RealmObject() {

    /**
     * Call only after title and date are set, because id is computed from both.
     */
    fun setId() {
        // Int hash plus Long date gives a Long; a title hashing to 100 with date 5000 gives id
        // 5100, and a null title hashes to 0.
        id = title.hashCode() + date
    }

    constructor() : this (0, "", "", "", 0, "", "", RealmList<String>(), "")
}
