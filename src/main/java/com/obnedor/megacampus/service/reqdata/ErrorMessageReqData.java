/*
 * Carries an error report's subject, message, image string and student id, all set at once by the
 * constructor. ErrorMessageRequest sends it next to a token.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class ErrorMessageReqData {

    @Exposed
    @JsonKey("subject")
    public String subject;
    @Exposed
    @JsonKey("message")
    public String message;
    @Exposed
    @JsonKey("img")
    public String img;

    @Exposed
    @JsonKey("studentId")
    public String studentId;

    public ErrorMessageReqData(String subject, String message, String img, String studentId) {
        this.subject = subject;
        this.message = message;
        this.img = img;
        this.studentId = studentId;
    }
}
