/*
 * A file name and link; ChatMessageAttachment copies both into its own fields.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatMsgResponseFile {


    @a_2
    @c_2("fileName")
    public String fileName;

    @a_2
    @c_2("fileLink")
    public String fileLink;

}
