/*
 * Holds an operation's amount and a code of any type; both fields are nullable.
 */
package com.obnedor.megacampus.pay.api.response.history

data class SumItemHistory(
    val amount: Double?,
    val code: Any?
)
