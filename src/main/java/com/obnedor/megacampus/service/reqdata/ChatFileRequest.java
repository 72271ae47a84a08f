package com.obnedor.megacampus.service.reqdata;

import z9.a_2;
import z9.c_2;

public class ChatFileRequest {
    @a_2
    @c_2("name")
    public String name; //название файла
    @a_2
    @c_2("data")
    public String data; //файл в base64
    @a_2
    @c_2("type")
    public String type; //тип файла
}
