/*
 * Holds a login reply: a token, a hash, the user data, and an error string with a numeric error
 * code.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class LoginResponse {

    @Exposed
    @JsonKey("token")
    public String token;

    @Exposed
    @JsonKey("data")
    public UserLoginData data;
    @Exposed
    @JsonKey("error")
    public String error;
    /**
     * This is an int field, so it reads 0 until assigned.
     */
    @Exposed
    @JsonKey("error_code")
    public int error_code;
    @Exposed
    @JsonKey("hash")
    public String hash;
}
