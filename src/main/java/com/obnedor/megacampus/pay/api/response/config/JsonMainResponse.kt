/*
 * Wraps the nullable list of config items stored under the JSON key json.
 */
package com.obnedor.megacampus.pay.api.response.config

import com.google.gson.annotations.SerializedName

data class JsonMainResponse(
    @SerializedName("json") val json: List<ItemResponse>?
)
