/*
 * Holds one status string read from the JSON key status.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.google.gson.annotations.SerializedName

data class DepositStatusResponse(
    @SerializedName("status")
    val status: String? = "",
)
