/*
 * Body for send_message: a token and a ChatMsgRequestData, both stored as passed.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatMsgRequest {

    @a_2
    @c_2("token")
    public String token;

    @a_2
    @c_2("data")
    public ChatMsgRequestData data;

    public ChatMsgRequest(String token, ChatMsgRequestData data) {
        this.token = token;
        this.data = data;
    }

}
