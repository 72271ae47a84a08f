/*
 * Holds one webinars response: the parsed list of items and the total count, kept as a string.
 */
package com.obnedor.megacampus.service.reqdata;

import java.util.ArrayList;
import java.util.List;

import json.Expose;
import json.SerializedName;

public class WebinarsResp {

	@Expose
	@SerializedName("recordset")
	public List<WebinarItem> recordset = new ArrayList<>();

	@Expose
	@SerializedName("total")
	public String total;

}
