/*
 * Carries a person's identity and document details as a request body that Gson turns into JSON,
 * one key per property.
 */
package com.obnedor.megacampus.pay.api.request.user

import com.google.gson.annotations.SerializedName

data class UpridRequest(
    @SerializedName("birth_place")
    var birth_place: String,
    @SerializedName("birthday")
    var birthday: String,
    @SerializedName("doc_date")
    var doc_date: String,
    @SerializedName("firstname")
    var firstname: String,
    @SerializedName("inn")
    var inn: String,
    @SerializedName("lastname")
    var lastname: String,
    @SerializedName("middle_name")
    var middle_name: String,
    @SerializedName("passport_number")
    var passport_number: String,
    @SerializedName("passport_series")
    var passport_series: String,
    @SerializedName("residental_address")
    var residental_address: String,
    @SerializedName("snils")
    var snils: String
)
