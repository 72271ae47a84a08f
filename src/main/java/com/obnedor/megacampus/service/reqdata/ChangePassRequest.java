/*
 * Request body for change_password: email, key and new password, wrapped in a nested data object
 * that the one constructor builds.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChangePassRequest {

    @a_2
    @c_2("data")
    public ChangePassRequestData data;

    /**
     * Creates data right away, so data is never null after construction; all three values are
     * stored as given, null included.
     */
    public ChangePassRequest(String email, String key, String password) {
        data = new ChangePassRequestData(email, key, password);
    }

    /**
     * A non-static inner class, created here through the enclosing instance.
     */
    public class ChangePassRequestData {
        @a_2
        @c_2("email")
        public String email;

        @a_2
        @c_2("key")
        public String key;

        @a_2
        @c_2("password")
        public String password;

        public ChangePassRequestData(String email, String key, String password) {
            this.email = email;
            this.key = key;
            this.password = password;
        }
    }

}
