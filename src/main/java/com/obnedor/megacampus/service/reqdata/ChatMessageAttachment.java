/*
 * Describes an attachment shown in chat: file name, attached-file id and link.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatMessageAttachment {

    /**
     * Copies the name and link from a ChatMsgResponseFile; attachedFileId stays null, and a null
     * file throws NullPointerException.
     */
    public ChatMessageAttachment(ChatMsgResponseFile file) {
        this.fileName = file.fileName;
        this.fileLink = file.fileLink;
    }

    @a_2
    @c_2("fileName")
    public String fileName;

    @a_2
    @c_2("attachedFileId")
    public String attachedFileId;

    @a_2
    @c_2("fileLink")
    public String fileLink;

}
