/*
 * Holds one chat message with sender fields, body, creation time and attachments, each defaulting
 * to empty.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatMessage(
    val userId:String="",
    val fullName:String="",
    val subject:String="",
    val avatar:String="",
    var personId:String="",
    var body:String="",
    var dateCreated:String="",
    var files:List<Attachment> = ArrayList(),
) {
    /**
     * Attachment fields have no defaults and must all be given.
     */
    data class Attachment(
        val attachedFileId : String,
        val fileName : String,
        val fileLink : String,
    )
}
