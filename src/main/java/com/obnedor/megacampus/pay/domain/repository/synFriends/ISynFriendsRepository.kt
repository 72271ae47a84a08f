/*
 * Declares card, contact and all-cards reads by token, plus a contact-details lookup that also
 * takes an email and an operation id.
 */
package com.obnedor.megacampus.pay.domain.repository.synFriends

interface ISynFriendsRepository {
    fun getCard(token: String): Result<Any>

    fun getContacts(token: String): Result<Any>

    fun getAllCards(token: String): Result<Any>

    fun getContactDetails(
        token: String,
        email: String,
        operationId: String
    ): Result<Any>
}
