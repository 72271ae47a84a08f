/*
 * Gson-mapped Realm object pairing a token and hash with nested data, keyed by token so one stored
 * row exists per token.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class HashResponse(
    @SerializedName("token")
    @Expose
    @PrimaryKey
    var token: String? = "",

    @SerializedName("hash")
    @Expose
    var hash: String? = "",

    @SerializedName("data")
    @Expose
    var data: HashResponseData? = null

) : RealmObject() {

    /**
     * No-argument constructor that Realm needs to create instances.
     */
    constructor() : this ("", "", null)
}
