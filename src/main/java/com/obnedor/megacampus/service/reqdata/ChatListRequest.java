/*
 * Body for get_teacher_dialogs: a token and a page value.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatListRequest {

    @a_2
    @c_2("data")
    public ChatListRequestData data;

    @a_2
    @c_2("token")
    public String token;

    /**
     * page is a String, not a number, and is stored unchanged; the nested data is always created,
     * so data is never null here.
     */
    public ChatListRequest(String token, String page) {
        this.token = token;
        ChatListRequestData data = new ChatListRequestData(page);
        this.data = data;
    }

    public class ChatListRequestData {
         @a_2
        @c_2("page")
        public String page;

        public ChatListRequestData(String page) {
            this.page = page;
        }
    }

}
