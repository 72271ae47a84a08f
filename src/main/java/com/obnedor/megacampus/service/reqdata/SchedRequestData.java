/*
 * Holds the group id and the first and last dates for a schedule request.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class SchedRequestData {

    @Exposed
    @JsonKey("groupId")
    public String groupId;
    @Exposed
    @JsonKey("dateFirstSchedule")
    public String dateFirst;
    @Exposed
    @JsonKey("dateLastSchedule")
    public String dateLast;

    @Exposed
    @JsonKey("webinarPageNum")
    public String webinarPageNum;

    public SchedRequestData(String groupId, String dateFirst, String dateLast) {
        // webinarPageNum is always the string "1" after construction, and no constructor argument
        // sets another page.
        this.webinarPageNum = "1";
        this.groupId = groupId;
        this.dateFirst = dateFirst;
        this.dateLast = dateLast;
    }
}
