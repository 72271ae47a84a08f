/*
 * Holds a generic reply made of a token and a data block whose only field is a string result.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class GeneralResponse {

    @Exposed
    @JsonKey("data")
    public GeneralResponseData data;
    @Exposed
    @JsonKey("token")
    public String token;

    public class GeneralResponseData {
        @Exposed
        @JsonKey("result")
        public String result;
    }
}
