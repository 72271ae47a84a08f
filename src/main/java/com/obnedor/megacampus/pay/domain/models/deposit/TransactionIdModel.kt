/*
 * Holds one transaction identifier as a mutable string, empty by default.
 */
package com.obnedor.megacampus.pay.domain.models.deposit

data class TransactionIdModel(
    var transactionId: String = ""
)
