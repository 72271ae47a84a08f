/*
 * Pairs a token with a PhotoTokenRequestData block of a student id, an assessment view id and a
 * photo string, and stores both as given.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class PhotoTokenRequest {

    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("data")
    public PhotoTokenRequestData data;

    public PhotoTokenRequest(String token, PhotoTokenRequestData data) {
        this.token = token;
        this.data = data;
    }
}
