/*
 * Request for change_contact_data: a token plus a data object in which only one of email or phone
 * is set.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChangeUserDetailsRequest {

    @a_2
    @c_2("token")
    public String token;

    @a_2
    @c_2("data")
    public ChangeUserDetailsRequestData data;

    public ChangeUserDetailsRequest(String token, ChangeUserDetailsRequestData data) {
        this.token = token;
        this.data = data;
    }

    /**
     * A static nested class, so the data can be built first and then passed to the outer
     * constructor.
     */
    public static class ChangeUserDetailsRequestData {
        @a_2
        @c_2("email")
        public String email;
        @a_2
        @c_2("phone")
        public String phone;

        /**
         * Only the exact key "phone" fills phone; any other key, null included, fills email. For
         * example, key "phone" with value "123" leaves email null.
         */
        public ChangeUserDetailsRequestData(String key, String value) {
            if (key != null && key.equals("phone")) {
                this.phone = value;
            } else this.email = value;
        }
    }

}
