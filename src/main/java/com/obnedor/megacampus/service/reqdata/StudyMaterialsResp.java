/*
 * Holds a materials response, split into a hash, a token and a StudyMaterialsData payload.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyMaterialsResp {
    @JsonField
    @JsonName("hash")
    public String hash;
    @JsonField
    @JsonName("token")
    public String token;
    @JsonField
    @JsonName("data")
    public StudyMaterialsData data;
}
