/*
 * Describes one group a user belongs to, with its student id, status and messages. UserLoginData
 * looks entries up by group id through equals, which compares groupId alone.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class UserGroupInfo {
    @JsonField
    @JsonName("groupId")
    public String groupId;
    @JsonField
    @JsonName("groupName")
    public String groupName;
    @JsonField
    @JsonName("status")
    public String status;
    @JsonField
    @JsonName("studentId")
    public String studentId;
    @JsonField
    @JsonName("photoIdent")
    public boolean photoIdent = true;
    @JsonField
    @JsonName("notification")
    public String notification;
    @JsonField
    @JsonName("warning")
    public String warning;

    /**
     * Not annotated, so it is held for local state and is not read from the data.
     */
    public boolean isChecked;

    public UserGroupInfo(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Two entries are equal when their groupIds match, whatever their other fields; the receiver's
     * groupId must be non-null or the comparison throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserGroupInfo that = (UserGroupInfo) o;

        return groupId.equals(that.groupId);
    }
}
