/*
 * One finance entry: Integer totals for cost and paid, plus itemised BalanceCost lists for charges
 * and payments.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.List;

import z9.a_2;
import z9.c_2;

public class BalancePayment {

    @a_2
    @c_2("cost")
    public Integer cost;

    @a_2
    @c_2("paid")
    public Integer paid;

    @a_2
    @c_2("sersemester")
    public Integer sersemester;

    @a_2
    @c_2("paidtype")
    public String paidtype;

    /**
     * Both lists start as null, so code reading an entry must check them before iterating. The
     * totals here are Integer, while each BalanceCost amount is Double.
     */
    @a_2
    @c_2("costs")
    public List<BalanceCost> costs = null;

    @a_2
    @c_2("paids")
    public List<BalanceCost> paids = null;
}
