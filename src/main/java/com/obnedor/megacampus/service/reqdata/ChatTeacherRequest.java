/*
 * Builds a request body holding a token and an optional data block with an interlocutor and a
 * page. The data block stays null until setData is called.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class ChatTeacherRequest {

    @JsonKey("data")
    @Exposed
    public ChatTeacherRequestData data;
    @Exposed
    @JsonKey("token")
    public String token;

    public ChatTeacherRequest(String token) {
        this.token = token;
    }

    public void setData(ChatTeacherRequestData data) {
        this.data = data;
    }

    /**
     * This is an inner, non-static class, so code outside the request must create it through an
     * existing request, as request.new ChatTeacherRequestData(...).
     */
    public class ChatTeacherRequestData {
        @Exposed
        @JsonKey("interlocutor")
        public String interlocutor;
        @Exposed
        @JsonKey("page")
        public String page;

        public ChatTeacherRequestData(String interlocutor, String page) {
            this.interlocutor = interlocutor;
            this.page = page;
        }
    }
}
