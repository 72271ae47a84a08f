/*
 * Carries a student id and a uniType for a user request; the constructor takes only the id.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class UserRequestData {
    @JsonField
    @JsonName("studentId")
    public String studentId;
    @JsonField
    @JsonName("uniType")
    public String uniType;

    /**
     * Sets uniType to an empty string, so it never starts out null.
     */
    public UserRequestData(String studentId) {
        this.studentId = studentId;
        uniType = "";
    }
}
