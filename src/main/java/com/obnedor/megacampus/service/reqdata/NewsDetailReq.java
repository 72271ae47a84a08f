/*
 * Builds a request for one news item from a token given to the constructor and a data block
 * holding the guid.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class NewsDetailReq {

    @Exposed
    @JsonKey("data")
    public NewsDetailReqData data;
    @Exposed
    @JsonKey("token")
    public String token;

    public NewsDetailReq(String token) {
        this.token = token;
    }

    /**
     * Replaces any earlier data block with a new one for this guid. Until the first call, data is
     * null.
     */
    public void setData(String guid) {
        data = new NewsDetailReqData(guid);
    }

    public class NewsDetailReqData {
        @Exposed
        @JsonKey("guid")
        public String guid;

        public NewsDetailReqData(String guid) {
            this.guid = guid;
        }
    }
}
