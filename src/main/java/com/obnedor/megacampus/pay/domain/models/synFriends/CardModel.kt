/*
 * Carries a card number and a card hash, both null by default.
 */
package com.obnedor.megacampus.pay.domain.models.synFriends

data class CardModel(
    val cardNumber: String? = null,
    val cardHash: String? = null
)
