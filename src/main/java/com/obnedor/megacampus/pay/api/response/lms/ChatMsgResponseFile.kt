/*
 * Holds one attachment of a chat message as a name and a link, and each stays null when the JSON
 * omits its key.
 */
package com.obnedor.megacampus.pay.api.response.lms

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChatMsgResponseFile(
    @SerializedName("fileName")
    @Expose
    val fileName: String? = null,

    @SerializedName("fileLink")
    @Expose
    val fileLink: String? = null
)
