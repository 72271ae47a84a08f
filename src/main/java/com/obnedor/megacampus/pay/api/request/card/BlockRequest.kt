/*
 * Gson request body carrying only a reason_id, passed as a string.
 */
package com.obnedor.megacampus.pay.api.request.card

import com.google.gson.annotations.SerializedName

data class BlockRequest (
    @field:SerializedName("reason_id") val reason_id: String
)
