/*
 * Reply to get_teacher_dialogs and search_teacher_dialogs: token, hash and a list of dialog
 * entries, each with message body, date, names, image link, subject and ids. Extends
 * CommonResponse.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.List;

import z9.a_2;
import z9.c_2;

public class ChatListResponse extends CommonResponse {

    @a_2
    @c_2("token")
    public String token;
   @a_2
    @c_2("hash")
    public String hash;

    @a_2
    @c_2("data")
    public List<ChatListItem> data;

    /**
     * Has no key string, unlike the fields around it, and starts at 0.
     */
    public int pageNumber;

    /**
     * A static nested class, so entries can be created without an enclosing response.
     */
    public static class ChatListItem {

        @a_2
        @c_2("body")
        public String body; //сообщение

        /**
         * The key string dateCreated differs from the Java field name created.
         */
        @a_2
        @c_2("dateCreated")
        public String created; //дата

        @a_2
        @c_2("fullName")
        public String fullName; //имя

        @a_2
        @c_2("image")
        public String image; //ссылка на картинку

        @a_2
        @c_2("interlocutor")
        public String interlocutor; //фио оппонента

        @a_2
        @c_2("subject")
        public String subject; //тема сообщения

        @a_2
        @c_2("userId")
        public String userId; //ид участника переписки

        @a_2
        @c_2("username")
        public String username; //логин оппонента

    }

}
