/*
 * Reply to change_password: token, hash, and nested data holding login, a message and a result
 * flag.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChangePassResponse {

    @a_2
    @c_2("token")
    public String token;

    @a_2
    @c_2("hash")
    public String hash;

    @a_2
    @c_2("data")
    public ChangePassResponseData data;

    /**
     * These two fields carry no key string, unlike the fields above, and start as false and null.
     */
    public boolean isError;
    public String errorMsg;

    public class ChangePassResponseData {
        @a_2
        @c_2("login")
        public String login;

        @a_2
        @c_2("msg")
        public String msg;

        @a_2
        @c_2("result")
        public boolean result;
    }

}
