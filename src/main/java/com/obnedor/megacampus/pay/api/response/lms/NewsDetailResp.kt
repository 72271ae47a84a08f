/*
 * Gson reads one news item's JSON into nullable strings, each under the key its SerializedName
 * annotation names; a key not present leaves its field null, and date stays unparsed text.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsDetailResp(
    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("url")
    @Expose
    var url: String?,

    @SerializedName("guid")
    @Expose
    var guid: String?,

    @SerializedName("description")
    @Expose
    var description: String?,

    @SerializedName("date")
    @Expose
    var date: String?,

    @SerializedName("creator")
    @Expose
    var creator: String?,

    @SerializedName("content")
    @Expose
    var content: String?
)
