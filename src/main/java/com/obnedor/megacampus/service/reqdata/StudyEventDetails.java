/*
 * Holds an event's limits and maxima as four strings: attempt limit, question count, maximum score
 * and attempt duration.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyEventDetails {
    @JsonField
    @JsonName("attemptLimit")
    public String attemptLimit;
    @JsonField
    @JsonName("questionsCount")
    public String questionsCount;
    @JsonField
    @JsonName("maxScore")
    public String maxScore;
    @JsonField
    @JsonName("attemptDuration")
    public String attemptDuration;
}
