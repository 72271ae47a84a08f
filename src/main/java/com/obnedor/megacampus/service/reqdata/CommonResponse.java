package com.obnedor.megacampus.service.reqdata;

class CommonResponse {

    /**
     * Equals true if request comes with error
     */
    public boolean isError = false;


    /**
     * Contains error message if request comes with error
     */
    public String errorMsg = "";

    public CommonResponse() {}

}
