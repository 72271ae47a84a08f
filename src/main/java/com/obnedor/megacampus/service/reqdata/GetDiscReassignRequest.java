/*
 * Pairs a token with a GetDiscReassignRequestData block holding a student id and a group
 * discipline version id, and stores both as given.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class GetDiscReassignRequest {
    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("data")
    public GetDiscReassignRequestData data;

    public GetDiscReassignRequest(String token, GetDiscReassignRequestData data) {
        this.token = token;
        this.data = data;
    }
}
