/*
 * Payload of one chat page: curator name, paging values, ids, a map of ChatUser entries under
 * string keys, and the message list.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import z9.a_2;
import z9.c_2;

public class ChatResponseData {

    @a_2
    @c_2("curatorName")
    public String curatorName;

    /**
     * pageSize and pageNumber are ints that default to 0, while pageOffset and total are Strings
     * that default to null.
     */
    @a_2
    @c_2("pageSize")
    public int pageSize;

    @a_2
    @c_2("pageOffset")
    public String pageOffset;

    @a_2
    @c_2("pageNumber")
    public int pageNumber;

    @a_2
    @c_2("userId")
    public String userId;

    @a_2
    @c_2("total")
    public String total;

    @a_2
    @c_2("studentId")
    public String studentId;

    @a_2
    @c_2("currentPersonId")
    public String currentPersonId;

    @a_2
    @c_2("users")
    public Map<String, ChatUser> users;

    /**
     * Starts as an empty ArrayList, so it is non-null unless null is assigned later.
     */
    @a_2
    @c_2("messages")
    public List<ChatMessage> messages = new ArrayList<>();


}
