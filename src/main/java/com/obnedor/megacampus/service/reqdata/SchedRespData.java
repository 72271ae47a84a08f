package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;
import java.util.List;

import z9.Exposed;
import z9.JsonKey;

/**
 * Holds the schedule as a list of lists of ScheduleItem, which starts empty, and a WebinarsResp
 * block, which starts null.
 */
public class SchedRespData {

    @JsonKey("schedule")
    @Exposed
    public List<List<ScheduleItem>> schedule = new ArrayList<List<ScheduleItem>>();
    @JsonKey("webinars")
    @Exposed
    public WebinarsResp webinars;
}
