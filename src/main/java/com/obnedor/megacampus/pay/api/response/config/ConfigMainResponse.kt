/*
 * Config reply root whose nullable data field holds the JSON item list wrapper.
 */
package com.obnedor.megacampus.pay.api.response.config

import com.google.gson.annotations.SerializedName

data class ConfigMainResponse(
    @SerializedName("data") val data: JsonMainResponse?
)
