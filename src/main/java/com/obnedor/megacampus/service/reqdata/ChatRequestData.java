/*
 * Paging request for one student's chat: student id, page and sort strings, plus uniType.
 */
package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatRequestData {

    @a_2
    @c_2("studentId")
    public String studentId;

    @a_2
    @c_2("page")
    public String page;

    @a_2
    @c_2("sort")
    public String sort;

    @a_2
    @c_2("uniType")
    public String uniType;

    public ChatRequestData(String studentId, String page, String sort) {
        this.studentId = studentId;
        this.page = page;
        this.sort = sort;
        // uniType is not a constructor parameter and is always set to an empty string here, never
        // null.
        this.uniType = "";
    }

}
