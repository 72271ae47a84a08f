/*
 * Carries the four values of a materials request; the upDisciplineId and groupPeriodId keys match
 * SemesterDiscipline's id and period_id, so a stored discipline supplies both.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyMaterialsRequestData {
    @JsonField
    @JsonName("studentId")
    public String studentId;

    @JsonField
    @JsonName("upDisciplineId")
    public String upDisciplineId;

    @JsonField
    @JsonName("groupPeriodId")
    public String groupPeriodId;

    @JsonField
    @JsonName("learningMode")
    public String learningMode;

    /**
     * Takes its arguments in key order, so a caller who swaps the two discipline ids sends them
     * under the wrong keys.
     */
    public StudyMaterialsRequestData(String studentId, String upDisciplineId, String groupPeriodId, String learningMode) {
        this.studentId = studentId;
        this.upDisciplineId = upDisciplineId;
        this.groupPeriodId = groupPeriodId;
        this.learningMode = learningMode;
    }
}
