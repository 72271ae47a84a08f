/*
 * Payload of BalancePaymentResp: a finance message string and the BalancePayment entries.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.List;

import z9.a_2;
import z9.c_2;

public class BalancePaymentRespData {

    @a_2
    @c_2("financeMessage")
    public String financeMessage;

    /**
     * Null until set, so check it before iterating.
     */
    @a_2
    @c_2("finances")
    public List<BalancePayment> finances = null;

}
