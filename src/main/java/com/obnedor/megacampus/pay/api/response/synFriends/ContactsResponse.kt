/*
 * Gson model of a contacts reply: a nullable error code and a nested payload holding a message, a
 * mutable list of contacts and paging counters. Each field is read from the JSON key named in its
 * SerializedName.
 */
package com.obnedor.megacampus.pay.api.response.synFriends

import com.google.gson.annotations.SerializedName

data class ContactsResponse(
    @SerializedName("errorCode")
    val errorCode: Int?,
    @SerializedName("response")
    val response: Response?
) {
    /**
     * Contacts is the only non-nullable property here, so Kotlin callers read it without a null
     * check.
     */
    data class Response(
        @SerializedName("msg")
        val msg: String?,
        @SerializedName("contacts")
        val contacts: MutableList<Contact>,
        @SerializedName("navInfo")
        val navInfo: NavInfo?
    ) {
        /**
         * Any part of a contact may be absent, and cards may be missing as a whole.
         */
        data class Contact(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("balance")
            val balance: Int?,
            @SerializedName("cards")
            val cards: MutableList<Card>?
        ) {
            data class Card(
                @SerializedName("cardNumber")
                val cardNumber: String?
            )
        }

        /**
         * All three paging counters are nullable, so a reply without them still parses.
         */
        data class NavInfo(
            @SerializedName("itemFound")
            val itemFound: Int?,
            @SerializedName("offset")
            val offset: Int?,
            @SerializedName("itemTotal")
            val itemTotal: Int?
        )
    }
}
