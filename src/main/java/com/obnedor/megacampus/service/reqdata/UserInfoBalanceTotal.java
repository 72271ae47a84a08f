/*
 * Holds paid, cost and debt totals as ints, so they can be compared without parsing.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.JsonField;
import z9.JsonName;

public class UserInfoBalanceTotal {
    @JsonField
    @JsonName("paid")
    public int paid;
    @JsonField
    @JsonName("cost")
    public int cost;
    @JsonField
    @JsonName("debt")
    public int debt;
}
