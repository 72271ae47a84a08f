/*
 * Wraps a StudyMaterialsRequestData with a token under the token and data keys, both fixed at
 * construction.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class StudyMaterialsRequest {
    @JsonField
    @JsonName("token")
    public String token;

    @JsonField
    @JsonName("data")
    public StudyMaterialsRequestData data;

    public StudyMaterialsRequest(String token, StudyMaterialsRequestData data) {
        this.token = token;
        this.data = data;
    }
}
