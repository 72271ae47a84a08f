/*
 * Holds a reply with an outer token and a data block that carries its own token. data starts null.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class PhotoResponse {

    @Exposed
    @JsonKey("data")
    public PhotoResponseData data = null;

    @Exposed
    @JsonKey("token")
    public String token;

    /**
     * This is a static nested class, so it can be created on its own.
     */
    public static class PhotoResponseData {
        @Exposed
        @JsonKey("token")
        public String token;
    }
}
