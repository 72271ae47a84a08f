/*
 * Message payload: the target student id, the text, and optional files keyed by string.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.Map;

import z9.a_2;
import z9.c_2;

public class ChatMsgRequestData {

    @a_2
    @c_2("studentId")
    public String studentId;

    @a_2
    @c_2("message")
    public String message;

    @a_2
    @c_2("files")
    public Map<String, ChatFileRequest> files;

    /**
     * The constructor leaves files null, so attachments must be assigned to the field directly.
     */
    public ChatMsgRequestData(String studentId, String message) {
        this.studentId = studentId;
        this.message = message;
    }

}
