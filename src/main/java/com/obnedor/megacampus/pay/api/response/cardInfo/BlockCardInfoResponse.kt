/*
 * Holds one Gson-parsed card info block: an id, a type and its title/text value entries.
 */
package com.obnedor.megacampus.pay.api.response.cardInfo

import com.google.gson.annotations.SerializedName

data class BlockCardInfoResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("values") val values: List<ValuesCardInfoResponse>
)
