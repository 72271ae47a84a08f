/*
 * Wraps the DataProcess found under the JSON key data.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.google.gson.annotations.SerializedName

data class ProcessStatusResponse(
    @SerializedName("data")
    val data: DataProcess? = DataProcess()
)
