/*
 * Collects the payload of a materials response as teacher, material group and event lists, each
 * null until it is filled.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;

import z9.JsonField;
import z9.JsonName;

public class StudyMaterialsData {
    @JsonField
    @JsonName("teachers")
    public ArrayList<TeacherInfo> teachers = null;
    @JsonField
    @JsonName("materials")
    public ArrayList<StudyMaterialGroup> materialGroups = null;
    @JsonField
    @JsonName("events")
    public ArrayList<StudyEvent> events = null;
}
