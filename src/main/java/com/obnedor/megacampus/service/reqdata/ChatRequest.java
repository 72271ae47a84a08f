/*
 * Body for get_messages: a token and a ChatRequestData, both stored as passed.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatRequest {

    @a_2
    @c_2("token")
    public String token;

    @a_2
    @c_2("data")
    public ChatRequestData data;

    public ChatRequest(String token, ChatRequestData data) {
        this.token = token;
        this.data = data;
    }

}
