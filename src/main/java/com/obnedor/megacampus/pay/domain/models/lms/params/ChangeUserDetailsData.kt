/*
 * Holds optional phone and email values, each defaulting to null when omitted.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChangeUserDetailsData(
    val phone: String? = null,
    val email: String? = null
)
