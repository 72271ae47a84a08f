/*
 * Wraps SynFriendsApi endpoints for contacts, contact details and cards, turning each response
 * into either its parsed body or an exception. Every method follows the same path: it builds the
 * call from the caller's token, executes it synchronously, and returns the body when the status is
 * successful. Otherwise it throws TechnicalError carrying the HTTP status code.
 */
package com.obnedor.megacampus.pay.datasource.synFriends

import com.obnedor.megacampus.pay.api.client.SynFriendsApi
import com.obnedor.megacampus.pay.api.response.synFriends.CardResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactDetailsResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactsResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject

class RemoteSynFriendsDataSource @Inject constructor(
    private val api: SynFriendsApi
): RemoteSynFriendsDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getContacts(token: String): ContactsResponse {
        val call = api.getContacts(token)
        // execute() blocks the calling thread until the server answers, so callers need a
        // background thread; connection failures escape as IOException rather than TechnicalError.
        val response = call.execute()
        if (response.isSuccessful) {
            // A successful status with a null body is still treated as a failure, so callers never
            // receive null; for example, a 204 reply with no content throws TechnicalError(204).
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getContactDetails(token: String, email: String, operationId: String): ContactDetailsResponse {
        // email and operationId are forwarded unchanged alongside the token, and the same success,
        // null-body and error rules apply.
        val call = api.getContactDetails(token, email, operationId)
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getCard(token: String): CardResponse {
        val call = api.getCard(token)
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getAllCards(token: String): CardResponse {
        // Returns the same CardResponse type as getCard and differs only in which API client
        // method is called.
        val call = api.getAllCards(token)
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }
}
