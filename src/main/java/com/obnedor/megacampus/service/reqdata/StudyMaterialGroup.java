/*
 * Groups material items under a type and a name; materials starts null and stays null unless the
 * data fills it in.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;

import z9.JsonField;
import z9.JsonName;

public class StudyMaterialGroup {
    @JsonField
    @JsonName("type")
    public String type;
    @JsonField
    @JsonName("name")
    public String name;
    @JsonField
    @JsonName("structure")
    public ArrayList<StudyMaterialItem> materials = null;
}
