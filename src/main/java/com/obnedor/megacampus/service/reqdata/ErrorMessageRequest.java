/*
 * Pairs a token with an ErrorMessageReqData block. Both come in through the constructor and are
 * stored as given.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class ErrorMessageRequest {

    @Exposed
    @JsonKey("token")
    public String token;

    @Exposed
    @JsonKey("data")
    public ErrorMessageReqData data;

    public ErrorMessageRequest(String token, ErrorMessageReqData data) {
        this.token = token;
        this.data = data;
    }
}
