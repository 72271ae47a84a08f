/*
 * Wraps one chat response: token and hash, an optional Data with a message page and a string-keyed
 * users map, or an error flag with its text.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null,
    var interlocutorFIO : String = "",
    val isError : Boolean = false,
    val errorMsg : String = ""
) {
    /**
     * Only page number and page size have defaults, both zero.
     */
    data class Data(
        val userId: String,
        val currentPersonId:String,
        val studentId: String,
        val curatorName:String,
        val pageNumber:Int=0,
        val pageSize:Int=0,
        val total:String,
        val pageOffset:String,
        val messages:List<ChatMessage>,
        val users:Map<String,ChatUser>
    )
}
