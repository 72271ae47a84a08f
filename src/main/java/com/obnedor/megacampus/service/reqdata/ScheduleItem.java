/*
 * Holds one schedule entry: discipline, building name, room, date, start and end time, teacher,
 * groups and lesson type, all as strings. corpus_name is the only key in snake case.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class ScheduleItem {

    @Exposed
    @JsonKey("disciplineName")
    public String disciplineName;
    @Exposed
    @JsonKey("corpus_name")
    public String corpus_name;
    @Exposed
    @JsonKey("room")
    public String room;
    @Exposed
    @JsonKey("date")
    public String date;
    @Exposed
    @JsonKey("timeStart")
    public String timeStart;
    @Exposed
    @JsonKey("timeEnd")
    public String timeEnd;
    @Exposed
    @JsonKey("teacherName")
    public String teacherName;
    @Exposed
    @JsonKey("groups")
    public String groups;
    @Exposed
    @JsonKey("lessonTypeName")
    public String lessonTypeName;
}
