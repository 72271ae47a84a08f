/*
 * Builds a request from a token and a data block made from the student id. The constructor always
 * creates that block.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class LibRequest {

    @JsonKey("data")
    @Exposed
    public Data data;
    @Exposed
    @JsonKey("token")
    public String token;

    public LibRequest(String token, String studentId) {
        this.token = token;
        data = new Data(studentId);
    }

    /**
     * This is a static nested class, so it can be created without a LibRequest.
     */
    public static class Data {
        @Exposed
        @JsonKey("studentId")
        public String studentId;
        @Exposed
        @JsonKey("uniType")
        public String uniType;

        public Data(String studentId) {
            this.studentId = studentId;
            // uniType is always set to an empty string here, and no constructor argument changes
            // it.
            this.uniType = "";
        }
    }
}
