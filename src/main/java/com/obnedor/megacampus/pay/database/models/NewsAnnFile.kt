/*
 * Gson-mapped Realm object for a named link that a NewsAnnItem holds in its files list; both
 * fields default to empty strings.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class NewsAnnFile(
    @SerializedName("name")
    @Expose
    var name: String? = "",

    @SerializedName("link")
    @Expose
    var link: String? = ""

) : RealmObject() {

    constructor() : this ("", "")
}
