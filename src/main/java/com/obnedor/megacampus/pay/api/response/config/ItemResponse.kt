/*
 * Config item whose JSON keys match property names, all fields nullable.
 */
package com.obnedor.megacampus.pay.api.response.config

data class ItemResponse(
    val type: String?,
    val isVisible: Boolean?,
    val alignment: Boolean?,
    val data: List<DataResponse>?
)
