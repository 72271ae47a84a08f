/*
 * Reply to the satisfiedresult call: token, hash and nested data whose result flag holds the
 * outcome; extends CommonResponse.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class BooleanResp extends CommonResponse {

    @a_2
    @c_2("token")
    public String token;

    @a_2
    @c_2("hash")
    public String hash;

    @a_2
    @c_2("data")
    public BooleanRespData data;


    /**
     * A non-static inner class, so each instance belongs to an enclosing BooleanResp.
     */
    public class BooleanRespData {
        @a_2
        @c_2("result")
        public boolean result;
    }

}
