/*
 * Holds one user's full name under the "fullName" key.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.Exposed;
import z9.JsonKey;

public class ChatUser {
    @Exposed
    @JsonKey("fullName")
    public String fullName;
}
