/*
 * Holds a list reply made of a token, a hash and a list of entries, each with a description, a
 * link and a name. It also inherits from CommonResponse.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;

import z9.Exposed;
import z9.JsonKey;

public class LibResponse extends CommonResponse {

    @Exposed
    @JsonKey("token")
    public String token;
    @Exposed
    @JsonKey("data")
    public ArrayList<LibItem> data;
    @Exposed
    @JsonKey("hash")
    public String hash;

    public class LibItem {

        @Exposed
        @JsonKey("desc")
        public String desc;
        @Exposed
        @JsonKey("link")
        public String link;
        @Exposed
        @JsonKey("name")
        public String name;

    }
}
