/*
 * Gson request body carrying browser and window details; every field is nullable yet defaulted, so
 * ProcessAreqRequest() with no arguments yields empty strings and zeros.
 */
package com.obnedor.megacampus.pay.api.request.deposit

import com.google.gson.annotations.SerializedName

data class ProcessAreqRequest(
    @SerializedName("browser")
    val browser: Browser? = Browser(),
    @SerializedName("three_ds_comp_ind")
    val threeDsCompInd: String? = "",
    @SerializedName("window_height")
    val windowHeight: String? = "",
    @SerializedName("window_width")
    val windowWidth: String? = ""
) {
    /**
     * Screen sizes and timezone are Ints here, while the outer window sizes are Strings.
     */
    data class Browser(
        @SerializedName("ip")
        val ip: String? = "",
        @SerializedName("screen_height")
        val screenHeight: Int? = 0,
        @SerializedName("screen_width")
        val screenWidth: Int? = 0,
        @SerializedName("timezone")
        val timezone: Int? = 0,
        @SerializedName("user_agent")
        val userAgent: String? = ""
    )
}
