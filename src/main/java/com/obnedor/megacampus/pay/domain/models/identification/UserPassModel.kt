/*
 * Collects passport and personal details as mutable strings; every field has a default, so an
 * instance can be built without arguments and filled field by field.
 */
package com.obnedor.megacampus.pay.domain.models.identification

data class UserPassModel(
    var birth_place: String = "",
    var birthday: String = "",
    var doc_date: String = "",
    var firstname: String = "",
    var inn: String = "",
    var lastname: String = "",
    var middle_name: String = "",
    var passport_number: String = "",
    var passport_series: String = "",
    var residental_address: String = "",
    var snils: String = ""
)
