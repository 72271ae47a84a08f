/*
 * Bundles three read-only strings into one value, with the equality, copy and destructuring that
 * data classes provide.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class PaymentURLData(
    val payment: String,
    val type: String,
    val groupId: String
)
