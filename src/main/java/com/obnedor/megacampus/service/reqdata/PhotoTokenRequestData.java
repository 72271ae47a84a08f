/*
 * Holds the student id, the user assessment view id and the photo. All are strings, set together
 * by the constructor, and PhotoTokenRequest sends them.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class PhotoTokenRequestData {

    @Exposed
    @JsonKey("studentId")
    public String studentId;
    @Exposed
    @JsonKey("userAssessmentViewId")
    public String userAssessmentViewId;
    @Exposed
    @JsonKey("photo")
    public String photo;

    public PhotoTokenRequestData(String studentId, String userAssessmentViewId, String photo) {
        this.studentId = studentId;
        this.userAssessmentViewId = userAssessmentViewId;
        this.photo = photo;
    }
}
