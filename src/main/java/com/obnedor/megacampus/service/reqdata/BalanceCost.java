/*
 * One dated, titled amount; BalancePayment holds lists of these under both costs and paids.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class BalanceCost {

    @a_2
    @c_2("cost")
    public Double cost;

    @a_2
    @c_2("date")
    public String date;

    @a_2
    @c_2("title")
    public String title;

}
