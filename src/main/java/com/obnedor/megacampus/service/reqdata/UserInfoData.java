/*
 * Collects a user's profile and study details as strings, plus a nested UserInfoBalance for
 * payments. All fields but fullname carry a JsonName key.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class UserInfoData {
    @JsonField
    @JsonName("form")
    public String form;
    /**
     * Has no annotation, so it is not read from the data and stays null unless code sets it.
     */
    public String fullname;
    @JsonField
    @JsonName("eduProg")
    public String eduProg;
    @JsonField
    @JsonName("sersemester")
    public String sersemester;
    @JsonField
    @JsonName("recbooknum")
    public String recbooknum;
    @JsonField
    @JsonName("agreementnum")
    public String agreementnum;
    @JsonField
    @JsonName("direction")
    public String direction;
    @JsonField
    @JsonName("profile")
    public String profile;
    @JsonField
    @JsonName("level")
    public String level;
    @JsonField
    @JsonName("phone")
    public String phone;
    @JsonField
    @JsonName("eduBranch")
    public String eduBranch;
    @JsonField
    @JsonName("groupName")
    public String groupName;
    @JsonField
    @JsonName("email")
    public String email;
    @JsonField
    @JsonName("dateFinish")
    public String dateFinish;
    @JsonField
    @JsonName("status")
    public String status;
    /**
     * Nested object whose total holds the int paid, cost and debt figures.
     */
    @JsonField
    @JsonName("balance")
    public UserInfoBalance balance;

}
