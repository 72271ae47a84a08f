/*
 * Wraps the total balance figures under the total key.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class UserInfoBalance {
    @JsonField
    @JsonName("total")
    public UserInfoBalanceTotal total;
}
