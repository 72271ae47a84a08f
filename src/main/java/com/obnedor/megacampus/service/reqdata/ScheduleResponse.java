/*
 * Holds a schedule reply made of a token, a hash and a SchedRespData block.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class ScheduleResponse {

    @Exposed
    @JsonKey("token")
    public String token;

    @Exposed
    @JsonKey("data")
    public SchedRespData data;
    @Exposed
    @JsonKey("hash")
    public String hash;
}
