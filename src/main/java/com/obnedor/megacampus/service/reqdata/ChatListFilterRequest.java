/*
 * Body shared by search_student and search_teacher_dialogs: a token and a nested search term.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatListFilterRequest {

    @a_2
    @c_2("data")
    public ChatListFilterRequestData data;

    @a_2
    @c_2("token")
    public String token;

    /**
     * Builds the inner data from term first; the local variable data shadows the field until it is
     * assigned. The term is stored unchecked, so null passes through.
     */
    public ChatListFilterRequest(String token, String term) {
        ChatListFilterRequestData data = new ChatListFilterRequestData(term);
        this.token = token;
        this.data = data;
    }

    public class ChatListFilterRequestData {
         @a_2
        @c_2("term")
        public String term;

        public ChatListFilterRequestData(String term) {
            this.term = term;
        }
    }

}
