/*
 * Holds the student id and the group discipline version id that GetDiscReassignRequest sends. Both
 * are strings and are set together by the constructor.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class GetDiscReassignRequestData {
    @Exposed
    @JsonKey("studentId")
    public String studentId;

    @Exposed
    @JsonKey("groupDisciplineVersionId")
    public String groupDisciplineVersionId;

    public GetDiscReassignRequestData(String studentId, String groupDisciplineVersionId) {
        this.studentId = studentId;
        this.groupDisciplineVersionId = groupDisciplineVersionId;
    }
}
