/*
 * Maps a JSON reply with a token, a hash and a data object into Kotlin objects; the nested data
 * holds lists of news items and announcements typed as database models.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.database.models.NewsAnnItem
import com.obnedor.megacampus.pay.database.models.NewsItem

data class NewsResponse(
    @Expose
    @SerializedName("token")
    var token: String?,

    @Expose
    @SerializedName("hash")
    var hash: String?,

    @Expose
    @SerializedName("data")
    var data: Data?,
) : CommonResponse() {

    /**
     * Both lists are nullable, so a reply without either key leaves that field null rather than
     * empty.
     */
    data class Data(
        @Expose
        @SerializedName("news")
        var news: List<NewsItem>?,

        @Expose
        @SerializedName("announces")
        var announces: List<NewsAnnItem>?,
    )
}
