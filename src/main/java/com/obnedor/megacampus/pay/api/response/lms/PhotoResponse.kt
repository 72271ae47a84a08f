/*
 * Reads a reply with an outer token and a data object holding its own token; as a plain class it
 * gets no generated equals or copy.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhotoResponse(
    @Expose
    @SerializedName("token")
    var token: String?,

    @Expose
    @SerializedName("data")
    var data: PhotoResponseData?,
) {

    data class PhotoResponseData(
        @Expose
        @SerializedName("token")
        var token: String?,
    )
}
