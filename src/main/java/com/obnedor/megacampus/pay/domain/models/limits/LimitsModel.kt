/*
 * Data class carrying one nullable transaction id, compared by value.
 */
package com.obnedor.megacampus.pay.domain.models.limits

data class LimitsModel(val transactionId: String?)
