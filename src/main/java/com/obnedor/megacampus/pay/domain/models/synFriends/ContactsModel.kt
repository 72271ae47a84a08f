/*
 * Models a reply made of an error code and an optional payload carrying a message, contacts with
 * balances and cards, and item counts.
 */
package com.obnedor.megacampus.pay.domain.models.synFriends

data class ContactsModel(
    val errorCode: Int?,
    val response: Response?
) {
    data class Response(
        val msg: String?,
        val contacts: List<Contact>,
        val navInfo: NavInfo?
    ) {
        data class Contact(
            val id: Int?,
            val balance: Int?,
            val cards: List<Card>?
        ) {
            data class Card(
                val cardNumber: String?
            )
        }

        data class NavInfo(
            val itemFound: Int?,
            val offset: Int?,
            val itemTotal: Int?
        )
    }
}
