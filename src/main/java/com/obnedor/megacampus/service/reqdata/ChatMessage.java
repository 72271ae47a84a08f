/*
 * One message in a chat page: sender and person ids, name, avatar, subject, body, creation date
 * and ChatMessageAttachment entries.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.List;

import z9.a_2;
import z9.c_2;

public class ChatMessage {

    @a_2
    @c_2("avatar")
    public String avatar;

    @a_2
    @c_2("subject")
    public String subject;

    @a_2
    @c_2("body")
    public String body; //сообщение

    @a_2
    @c_2("userId")
    public String userId; //id отправителя

    @a_2
    @c_2("personId")
    public String personId; //id человека

    @a_2
    @c_2("fullName")
    public String fullName;

    @a_2
    @c_2("dateCreated")
    public String dateCreated;

    /**
     * Has no initializer, so it stays null until set and must be checked before iterating.
     */
    @a_2
    @c_2("files")
    public List<ChatMessageAttachment> files;

}
