/*
 * Holds the reply to an email-code request: a message and a boolean result inside data, plus a
 * hash and a token.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class EmailCodeResponse {

    @Exposed
    @JsonKey("data")
    public EmailCodeResponseData data;
    @Exposed
    @JsonKey("hash")
    public String hash;
    @Exposed
    @JsonKey("token")
    public String token;

    /**
     * errorMsg and isError carry no key annotations, unlike the fields above.
     */
    public String errorMsg;
    public boolean isError;

    public class EmailCodeResponseData {

        @Exposed
        @JsonKey("msg")
        public String msg;
        @Exposed
        @JsonKey("result")
        public boolean result;
    }
}
