/*
 * Outer wrapper for the GET_FINBALANCE reply, holding its payload under data.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class BalancePaymentResp {

    @a_2
    @c_2("data")
    public BalancePaymentRespData data;

}
