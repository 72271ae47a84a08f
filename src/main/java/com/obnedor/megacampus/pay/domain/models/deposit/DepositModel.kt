/*
 * Mutable deposit request made of a description, a sum and two nullable payment options: raw card
 * details, or a card entry referenced by id.
 */
package com.obnedor.megacampus.pay.domain.models.deposit

data class DepositModel(
    // Описание транзакции
    var description: String,
    // Оплата картой
    var externalCard: ExternalCard?,
    // Оплата сохраненной картой
    var depositSavedCard: DepositCard?,
    var sum: Sum
) {

    data class ExternalCard(
        var cvv2: String,
        var expirationDate: String,
        var pan: String,
        var isSave: Boolean
    )

    data class DepositCard(
        val id: String,
        val expDate: String,
        val maskedPan: String,
        val paySystemId: String,
        val paySystemLocalDrawable: Int
    )

    /**
     * Amount and code are kept as strings, and nothing here parses or checks them.
     */
    data class Sum(
        var amount: String,
        var code: String
    )
}
