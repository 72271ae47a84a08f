/*
 * Gson maps a reply's token, hash and list of named links from the JSON keys given in each
 * SerializedName annotation.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LibResponse(
    @SerializedName("token")
    @Expose
    val token: String?,

    @SerializedName("hash")
    @Expose
    val hash: String?,

    @SerializedName("data")
    @Expose
    val data: ArrayList<LibItem>?

): CommonResponse() {
    /**
     * Each field is nullable and stays null when Gson finds no matching key.
     */
    data class LibItem(
        @SerializedName("name")
        @Expose
        val name: String?,

        @SerializedName("link")
        @Expose
        val link: String?,

        @SerializedName("desc")
        @Expose
        val desc: String?
    )
}
