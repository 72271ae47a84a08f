/*
 * Defines string constants naming three card payment systems.
 */
package com.obnedor.megacampus.pay.domain.models.enums

object PaySystemsTypes {
    const val PAY_SYSTEM_MASTERCARD = "MASTERCARD"
    const val PAY_SYSTEM_VISA = "VISA"
    const val PAY_SYSTEM_MIR = "MIR"
}
