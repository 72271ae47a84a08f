/*
 * Builds the body of a request: a token plus a nested data object holding a student id, a subMode
 * and a groupDisciplineVersionId. Both levels are fixed at construction, and the JsonName strings
 * name the keys each value goes under.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudentSatisfiedRequest {
    @JsonField
    @JsonName("token")
    public String token;

    @JsonField
    @JsonName("data")
    public StudentSatisfiedRequestData data;

    public StudentSatisfiedRequest(String token, StudentSatisfiedRequestData data) {
        this.token = token;
        this.data = data;
    }


    /**
     * Static, so it can be built without an outer instance and then handed to the outer
     * constructor.
     */
    public static class StudentSatisfiedRequestData {

        @JsonField
        @JsonName("studentId")
        public String studentId;

        /**
         * Sent as a String here, while StudyEvent reads its subMode key as an int, so a value
         * taken from an event must be converted before it goes in.
         */
        @JsonField
        @JsonName("subMode")
        public String subMode;

        @JsonField
        @JsonName("groupDisciplineVersionId")
        public String groupDisciplineVersionId;

        public StudentSatisfiedRequestData(String studentId, String subMode, String groupDisciplineVersionId) {
            this.studentId = studentId;
            this.subMode = subMode;
            this.groupDisciplineVersionId = groupDisciplineVersionId;
        }
    }
}
