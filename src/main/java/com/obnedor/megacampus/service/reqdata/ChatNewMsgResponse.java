/*
 * Reply to search_student: token, hash and a list of Data entries; extends CommonResponse.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.List;

import z9.a_2;
import z9.c_2;

public class ChatNewMsgResponse extends CommonResponse {
    @a_2
    @c_2("data")
    public List<Data> data;

    @a_2
    @c_2("hash")
    public String hash;

    @a_2
    @c_2("token")
    public String token;

    /**
     * A static nested class, so entries can be created without an enclosing response.
     */
    public static class Data {
        /**
         * The key strings differ from the field names: groupName sits on subject, and fio on
         * fullName.
         */
        @a_2
        @c_2("groupName")
        public String subject;

        @a_2
        @c_2("fio")
        public String fullName;

        @a_2
        @c_2("image")
        public String image;

        @a_2
        @c_2("userId")
        public String userId;
    }
}
