/*
 * Wraps a boolean result with token and hash strings and extends CommonModel; every field has a
 * default.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class BooleanModel(
    val token: String = "",
    val hash: String = "",
    val data: BooleanModelData? = null
) : CommonModel() {
    data class BooleanModelData(val result: Boolean = false)
}
