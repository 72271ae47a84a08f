/*
 * Wraps the list of operations from a history reply; the list itself is nullable.
 */
package com.obnedor.megacampus.pay.api.response.history

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class HistoryResponse(
    @SerializedName("operations") val operations: List<ItemHistory>?
) : BaseResponse()
