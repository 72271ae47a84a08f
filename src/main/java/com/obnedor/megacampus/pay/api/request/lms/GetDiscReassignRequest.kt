/*
 * Gson serializes this into a JSON body with a token key and a data object carrying studentId and
 * groupDisciplineVersionId.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetDiscReassignRequest(
  @SerializedName("token")
        @Expose
        val token: String,

        @SerializedName("data")
        @Expose
        val data: GetDiscReassignRequest.Data
){
    /**
     * Unlike the outer fields, these are var and can be reassigned after construction.
     */
    data class Data(
        @SerializedName("studentId")
        @Expose
        var studentId: String,

        @SerializedName("groupDisciplineVersionId")
        @Expose
        var groupDisciplineVersionId: String
    )
}
