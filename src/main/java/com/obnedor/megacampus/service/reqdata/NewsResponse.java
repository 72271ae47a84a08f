/*
 * Holds a news reply made of a token, a hash and a NewsResponseData block. It extends
 * CommonResponse.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class NewsResponse extends CommonResponse {
    @Exposed
    @JsonKey("data")
    public NewsResponseData data;
    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("hash")
    public String hash;
}
