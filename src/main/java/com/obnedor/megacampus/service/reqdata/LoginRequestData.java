/*
 * The class is package-private, so only classes in this package, such as LoginRequest, can create
 * it. It holds a username and a password.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

class LoginRequestData {

    @Exposed
    @JsonKey("username")
    public String username;
    @Exposed
    @JsonKey("password")
    public String password;

    public LoginRequestData(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
