/*
 * Contact and card lookups that take the Authorization header value explicitly on every call,
 * separate from the Client-Authentication header that UserAgentAuthInterceptor adds. Fixed filters
 * are written into the relative URLs, and Retrofit appends any @Query values to them.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.response.synFriends.CardResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactDetailsResponse
import com.obnedor.megacampus.pay.api.response.synFriends.ContactsResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SynFriendsApi {

    @GET("contacts?include=cards")
    fun getContacts(
        @Header("Authorization") token: String
    ): Call<ContactsResponse>

    /**
     * When email is null, Retrofit leaves it out of the query string and sends only xmlId.
     */
    @GET("contacts/detail")
    fun getContactDetails(
        @Header("Authorization") token: String,
        @Query("email") email: String?,
        @Query("xmlId") operationId: String,
    ): Call<ContactDetailsResponse>

    /**
     * getCard adds status=1 on top of typeId=2, while getAllCards keeps only the typeId filter.
     */
    @GET("cards?status=1&typeId=2")
    fun getCard(
        @Header("Authorization") token: String
    ): Call<CardResponse>

    @GET("cards?typeId=2")
    fun getAllCards(
        @Header("Authorization") token: String
    ): Call<CardResponse>
}
