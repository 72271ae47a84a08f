/*
 * Describes one pay system by id, image URL and type; the JSON key image_url maps to imageUrl.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.google.gson.annotations.SerializedName

data class PaySystemsResponseItem(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("type")
    val type: String? = ""
)
