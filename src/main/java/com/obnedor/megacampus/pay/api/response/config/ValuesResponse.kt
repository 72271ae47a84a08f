/*
 * Config value entry; every field is nullable and keyed by its property name.
 */
package com.obnedor.megacampus.pay.api.response.config

data class ValuesResponse(
    val id: String?,
    val header: String?,
    val title: String?,
    val subtitle: String?,
    val image: String?
)
