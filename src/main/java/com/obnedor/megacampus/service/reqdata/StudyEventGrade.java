/*
 * Holds an event's grade, maximum grade and time, all kept as unparsed strings.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyEventGrade {
    @JsonField
    @JsonName("grade")
    public String grade;
    @JsonField
    @JsonName("maxgrade")
    public String maxgrade;
    @JsonField
    @JsonName("time")
    public String time;
}
