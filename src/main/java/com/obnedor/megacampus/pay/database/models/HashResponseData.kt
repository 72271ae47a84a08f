/*
 * Gson-mapped Realm object with a hash string and a count, nested inside HashResponse under its
 * data field.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class HashResponseData(

    @SerializedName("hash")
    @Expose
    var hash: String = "",

    @SerializedName("count")
    @Expose
    var count: Int = 0

) : RealmObject() {

    constructor() : this ("", 0)
}
