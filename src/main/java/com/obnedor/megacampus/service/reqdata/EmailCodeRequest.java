/*
 * Wraps an email address in a nested data block. The constructor always builds that block, so data
 * is non-null right after construction.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class EmailCodeRequest {

    @Exposed
    @JsonKey("data")
    public EmailCodeRequestData data;

    public EmailCodeRequest(String email) {
        this.data = new EmailCodeRequestData(email);
    }

    public class EmailCodeRequestData {
        public String email;

        public EmailCodeRequestData(String email) {
            this.email = email;
        }
    }
}
