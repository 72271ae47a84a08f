/*
 * Carries a single student id string, which the constructor assigns unchecked, null included.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class BalanceRequestData {

    @a_2
    @c_2("studentId")
    public String studentId;

    public BalanceRequestData(String studentId) {
        this.studentId = studentId;
    }

}
