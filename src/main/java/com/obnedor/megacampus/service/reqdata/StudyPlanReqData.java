/*
 * Carries the single student id that a study plan request sends under the data key.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyPlanReqData {

    @JsonField
    @JsonName("studentId")
    public String studentId;

    public StudyPlanReqData(String studentId) {
        this.studentId = studentId;
    }
}
