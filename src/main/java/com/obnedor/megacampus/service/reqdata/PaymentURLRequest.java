/*
 * Builds a payment link request from a token and a data block of payment, type and group id.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class PaymentURLRequest {

    @Exposed
    @JsonKey("data")
    public PaymentURLRequestData data;
    @Exposed
    @JsonKey("token")
    public String token;

    public PaymentURLRequest(String token) {
        this.token = token;
    }

    /**
     * Creates a fresh data block on each call and replaces the previous one. data is null until
     * this runs. Building the inner class works here because the method runs on an existing
     * request.
     */
    public void setData(String payment, String type, String groupId) {
        data = new PaymentURLRequestData(payment, type, groupId);
    }

    public class PaymentURLRequestData {
        @Exposed
        @JsonKey("payment")
        public String payment;
        @Exposed
        @JsonKey("type")
        public String type;
        @Exposed
        @JsonKey("groupId")
        public String groupId;

        public PaymentURLRequestData(String payment, String type, String groupId) {
            this.payment = payment;
            this.type = type;
            this.groupId = groupId;
        }
    }
}
