/*
 * A Gson-mapped JSON body of a token and a nested data object; each field is nullable and defaults
 * to null, so callers may pass only some of them by name.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class HashRequest(
    @SerializedName("token")
    @Expose
    val token:String? = null,

    @SerializedName("data")
    @Expose
    val data:Data? = null
){
    /**
     * The Kotlin names dateFirst and dateLast map to the JSON keys dateFirstSchedule and
     * dateLastSchedule.
     */
    data class Data(
        @SerializedName("function")
        @Expose
        val function:String? = null,

        @SerializedName("dateFirstSchedule")
        @Expose
        val dateFirst:String? = null,

        @SerializedName("dateLastSchedule")
        @Expose
        val dateLast:String? = null,
        @SerializedName("groupId")
        @Expose
        val groupId:String? = null


    )
}
