/*
 * Holds the result of one assessment attempt attached to a StudyEvent: ids, counts of correct,
 * incorrect, pending and expired responses, scores, times and status flags. Every field, including
 * the counts and durations, is a String, so any comparison or sum needs parsing first and must
 * handle missing values.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyEventBestAssesment {
    @JsonField
    @JsonName("assessmentId")
    public String assessmentId;
    @JsonField
    @JsonName("assessmentViewId")
    public String assessmentViewId;
    @JsonField
    @JsonName("courseUserId")
    public String courseUserId;
    /**
     * Counts come as text, so adding up correct, incorrect and pending responses needs each value
     * parsed first.
     */
    @JsonField
    @JsonName("attemptCount")
    public String attemptCount;
    @JsonField
    @JsonName("status")
    public String status;
    @JsonField
    @JsonName("correctResponses")
    public String correctResponses;
    @JsonField
    @JsonName("incorrectResponses")
    public String incorrectResponses;
    @JsonField
    @JsonName("pendingResponses")
    public String pendingResponses;
    /**
     * Start and score times stay as raw strings with no parsing here, so callers choose the format
     * to read them with.
     */
    @JsonField
    @JsonName("startTime")
    public String startTime;
    @JsonField
    @JsonName("ip")
    public String ip;
    @JsonField
    @JsonName("totalScore")
    public String totalScore;
    @JsonField
    @JsonName("attemptDuration")
    public String attemptDuration;
    @JsonField
    @JsonName("noRetake")
    public String noRetake;
    @JsonField
    @JsonName("numberUnansweredQuestions")
    public String numberUnansweredQuestions;
    @JsonField
    @JsonName("totalScoreDate")
    public String totalScoreDate;
    @JsonField
    @JsonName("attemptMaxDuration")
    public String attemptMaxDuration;
    @JsonField
    @JsonName("identifier")
    public String identifier;
    @JsonField
    @JsonName("userId")
    public String userId;
    @JsonField
    @JsonName("expiredResponses")
    public String expiredResponses;
    @JsonField
    @JsonName("assessmentTitle")
    public String assessmentTitle;
    @JsonField
    @JsonName("active")
    public String active;
    @JsonField
    @JsonName("created")
    public String created;
    @JsonField
    @JsonName("questionsCount")
    public String questionsCount;
}
