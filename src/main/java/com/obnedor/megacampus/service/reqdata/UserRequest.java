/*
 * Wraps a UserRequestData and a token under the token and data keys.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class UserRequest {
    @JsonField
    @JsonName("token")
    public String token;
    @JsonField
    @JsonName("data")
    public UserRequestData data;

    public UserRequest(String token, UserRequestData data) {
        this.token = token;
        this.data = data;
    }
}
