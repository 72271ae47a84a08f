/*
 * Immutable data class holding a nullable id, code and list of ValuesResponse entries.
 */
package com.obnedor.megacampus.pay.api.response.config

data class DataResponse(
    val id: String?,
    val code: String?,
    val values: List<ValuesResponse>?
)
