/*
 * Wraps a StudyPlanReqData and a token as the two parts of a study plan request, both set at
 * construction.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyPlanRequest {
    @JsonField
    @JsonName("token")
    public String token;

    @JsonField
    @JsonName("data")
    public StudyPlanReqData data;

    public StudyPlanRequest(String token, StudyPlanReqData data) {
        this.token = token;
        this.data = data;
    }
}
