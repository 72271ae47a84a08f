/*
 * Pairs a token with a HashRequestData block of a function name, a date range and a group id, and
 * stores both as given.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class HashRequest {

    @Exposed
    @JsonKey("token")
    public String token;

    @Exposed
    @JsonKey("data")
    public HashRequestData data;

    public HashRequest(String token, HashRequestData data) {
        this.token = token;
        this.data = data;
    }
}
