/*
 * Carries a token, a hash and an optional nested alert payload, which defaults to null.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class MainAlertModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null
) {
    /**
     * Every field except buttonTitle has a default, so buttonTitle must always be passed.
     */
    data class Data(
        val isActive: Boolean = false,
        val type: String = "",
        val title: String = "",
        val message: String = "",
        val buttonTitle: String?
    )
}
