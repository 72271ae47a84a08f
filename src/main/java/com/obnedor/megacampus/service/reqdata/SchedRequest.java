/*
 * Pairs a token with a SchedRequestData block of a group id, a date range and a webinar page, and
 * stores both as given.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class SchedRequest {

    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("data")
    public SchedRequestData data;

    public SchedRequest(String token, SchedRequestData data) {
        this.token = token;
        this.data = data;
    }
}
