package com.obnedor.megacampus.service.reqdata;

import java.util.List;

import z9.a_2;
import z9.c_2;

public class ChatMsgResponseData {

    @a_2
    @c_2("body")
    public String message;

    @a_2
    @c_2("status")
    public String status; //статус отправки сообщения

    @a_2
    @c_2("files")
    public List<ChatMsgResponseFile> files; //массив присоединенных файлов (если были)

}
