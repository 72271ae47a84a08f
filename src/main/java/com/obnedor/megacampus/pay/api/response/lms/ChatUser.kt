/*
 * Gson model for a chat user with one optional fullName field.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatUser(
    @SerializedName("fullName")
    @Expose
    val fullName: String? = null

)
