/*
 * Defines the contacts and cards operations that RemoteSynFriendsDataSource implements, each
 * taking the caller's token. Every method blocks until the server answers and either returns a
 * non-null response or throws. It throws TechnicalError with the HTTP status, or IOException when
 * the transport fails.
 */
package com.obnedor.megacampus.pay.datasource.synFriends

import com.obnedor.megacampus.pay.api.response.synFriends.CardResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactDetailsResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactsResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteSynFriendsDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getContacts(token: String): ContactsResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getContactDetails(token: String, email: String, operationId: String): ContactDetailsResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getCard(token: String): CardResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getAllCards(token: String): CardResponse
}
