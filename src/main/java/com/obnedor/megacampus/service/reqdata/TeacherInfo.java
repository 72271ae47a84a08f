/*
 * Describes a teacher with three ids, a name string and a photo string, all kept as plain text.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class TeacherInfo {
    @JsonField
    @JsonName("userId")
    public String userId;
    @JsonField
    @JsonName("personId")
    public String personId;
    @JsonField
    @JsonName("employeeId")
    public String employeeId;
    @JsonField
    @JsonName("fio")
    public String fio;
    @JsonField
    @JsonName("photo")
    public String photo;
}
