/*
 * Wraps a token, a hash, a list of DataModel entries (empty by default), and an isError flag with
 * errorMsg.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatNewMsgModel(
    val token: String = "",
    val hash: String = "",
    val data: List<DataModel> = emptyList(),
    val isError: Boolean = false,
    val errorMsg: String = ""
) {
    data class DataModel(
        val image: String,
        val subject: String,
        val fullName: String,
        val userId: String
    )
}
