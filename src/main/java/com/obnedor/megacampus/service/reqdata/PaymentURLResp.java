/*
 * Holds a payment reply made of a token, a hash and a data block whose link is read through
 * getLink.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class PaymentURLResp {

    @Exposed
    @JsonKey("data")
    public PaymentURLRespData data;
    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("hash")
    public String hash;

    public class PaymentURLRespData {
        @Exposed
        @JsonKey("link")
        public String link;

        /**
         * Returns the field as stored, which is null if it was never set.
         */
        public String getLink() {
            return link;
        }
    }
}
