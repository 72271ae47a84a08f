/*
 * Gson fills this holder from a webinar list reply: a total kept as text, plus the WebinarItem
 * records.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.database.models.WebinarItem

class WebinarsResp {
    @SerializedName("total")
    @Expose
    var total: String? = null

    @SerializedName("recordset")
    @Expose
    var recordset: MutableList<WebinarItem> = mutableListOf()
}
