/*
 * Exposes contact and card lookups from ISynFriendsRepository, and every method forwards the
 * caller's token unchanged. getContactDetails also passes an email and an operationId, in that
 * order.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.synFriends.ISynFriendsRepository

class SynFriendsUseCase(
    private val repository: ISynFriendsRepository
) {
    fun getContacts(token: String) = repository.getContacts(token)

    fun getContactDetails(
        token: String,
        email: String,
        operationId: String
    ) = repository.getContactDetails(token, email, operationId)

    fun getCard(token: String) = repository.getCard(token)
    fun getAllCards(token: String) = repository.getAllCards(token)
}
