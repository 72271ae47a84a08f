/*
 * Holds a user's login profile and their group entries, and derives a display name and a per-group
 * status from them. getStatus relies on UserGroupInfo.equals, which matches on groupId, to find
 * the entry for a given group.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;

import z9.JsonField;
import z9.JsonName;

public class UserLoginData {
    @JsonField
    @JsonName("lastName")
    public String lastName;
    @JsonField
    @JsonName("firstName")
    public String firstName;
    @JsonField
    @JsonName("secondName")
    public String secondName;
    @JsonField
    @JsonName("birthday")
    public String birthday;
    @JsonField
    @JsonName("personId")
    public String personId;
    @JsonField
    @JsonName("isTeacher")
    public Integer isTeacher;
    @JsonField
    @JsonName("info")
    public ArrayList<UserGroupInfo> groupinfo = null;
    @JsonField
    @JsonName("avatar")
    public String avatar;
    @JsonField
    @JsonName("dateExpired")
    public String dateExpired;

    /**
     * Joins the first and last name with one space and leaves secondName out; a missing name
     * prints as the text null.
     */
    public String getFullName(){
        return firstName + " " + lastName;
    }

    /**
     * isTeacher is unboxed here, so it must not be null; a value of 1 returns the fixed teacher
     * label. Otherwise a probe built from groupId is matched through ArrayList.indexOf: with
     * entries for groups 10 and 20, asking for 20 gives index 1 and that entry's status, while an
     * unknown id gives -1 and an empty string. The groupinfo list must not be null.
     */
    public String getStatus(String groupId){
        if (isTeacher == 1) return "Преподаватель";
        int i = groupinfo.indexOf(new UserGroupInfo(groupId));
        return (i == -1) ? "" : groupinfo.get(i).status;
    }

    @Override
    public String toString() {
        return "UserLoginData{" +
                "lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", secondName='" + secondName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", personId='" + personId + '\'' +
                ", groupinfo=" + groupinfo +
                ", avatar='" + avatar + '\'' +
                ", dateExpired='" + dateExpired + '\'' +
                '}';
    }
}
