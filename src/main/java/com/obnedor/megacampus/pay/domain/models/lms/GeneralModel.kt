/*
 * Holds a token and optional data wrapping one required result string.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class GeneralModel(
    val token: String = "",
    val data: Data? = null
) {
    data class Data(
        val result: String
    )
}
