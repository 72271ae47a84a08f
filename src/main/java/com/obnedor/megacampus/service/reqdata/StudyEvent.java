/*
 * Describes one study event from a materials response, mixing flat fields with four nested
 * objects: details, grade, assignedVersion and bestAssesment. StudyMaterialsData collects these in
 * its events list. Some counters are read as ints while others stay as strings, so callers must
 * parse the string ones before comparing them.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyEvent {
    @JsonField
    @JsonName("type")
    public String type;
    /**
     * These three are ints, so an absent key leaves whatever default the reader assigns instead of
     * null.
     */
    @JsonField
    @JsonName("subMode")
    public int subMode;
    @JsonField
    @JsonName("eventId")
    public String eventId;
    @JsonField
    @JsonName("disciplineVersionId")
    public String disciplineVersionId;
    @JsonField
    @JsonName("markmap_type")
    public String markmap_type;
    @JsonField
    @JsonName("allowed")
    public int allowed;
    @JsonField
    @JsonName("satisfiedresult")
    public int satisfiedresult;
    @JsonField
    @JsonName("name")
    public String name;
    @JsonField
    @JsonName("link")
    public String link;
    @JsonField
    @JsonName("description")
    public String description;
    @JsonField
    @JsonName("control")
    public String control;
    /**
     * Attempt limits and counts are strings here and in StudyEventDetails, so they must be parsed
     * before any arithmetic.
     */
    @JsonField
    @JsonName("attemptLimit")
    public String attemptLimit;
    @JsonField
    @JsonName("assessmentViewAttemptCount")
    public String assessmentViewAttemptCount;
    @JsonField
    @JsonName("weight")
    public String weight;
    @JsonField
    @JsonName("details")
    public StudyEventDetails details;
    @JsonField
    @JsonName("grade")
    public StudyEventGrade grade;
    @JsonField
    @JsonName("disciplineName")
    public String disciplineName;
    @JsonField
    @JsonName("startTime")
    public String startTime;
    @JsonField
    @JsonName("finishTime")
    public String finishTime;
    @JsonField
    @JsonName("userAssessmentViewId")
    public String userAssessmentViewId;
    /**
     * Its groupDisciplineVersionId is the value StudentSatisfiedRequestData expects under the same
     * key.
     */
    @JsonField
    @JsonName("assignedVersion")
    public StudyEventAssignedVersion assignedVersion;
    @JsonField
    @JsonName("bestAssesment")
    public StudyEventBestAssesment bestAssesment;
}
