package com.obnedor.megacampus.pay.domain.repository.synFriends

interface ISynFriendsRepository {
    suspend fun getCard(token: String): Result<Any>

    suspend fun getContacts(token: String): Result<Any>

    suspend fun getAllCards(token: String): Result<Any>

    suspend fun getContactDetails(
        token: String,
        email: String,
        operationId: String
    ): Result<Any>
}
