/*
 * Holds the version an event is assigned to: two version ids, a weight and a learning mode, all
 * strings; its groupDisciplineVersionId and learningMode keys match those of the request classes.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyEventAssignedVersion {
    @JsonField
    @JsonName("groupDisciplineVersionId")
    public String groupDisciplineVersionId;
    @JsonField
    @JsonName("disciplineVersionId")
    public String disciplineVersionId;
    @JsonField
    @JsonName("eventWeight4")
    public String eventWeight4;
    @JsonField
    @JsonName("learningMode")
    public String learningMode;
}
