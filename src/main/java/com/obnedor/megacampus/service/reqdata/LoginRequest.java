/*
 * Wraps a username and a password in a LoginRequestData block, which the constructor builds.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class LoginRequest {

    @JsonKey("data")
    @Exposed
    public LoginRequestData data;

    public LoginRequest(String username, String pass) {
        data = new LoginRequestData(username, pass);
    }
}
