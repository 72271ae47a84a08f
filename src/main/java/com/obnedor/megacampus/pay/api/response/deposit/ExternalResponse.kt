/*
 * Groups nullable Recipient and Sender lists, each defaulting to an empty list.
 */
package com.obnedor.megacampus.pay.api.response.deposit

data class ExternalResponse(
    val recipient: List<Recipient>? = emptyList(),
    val sender: List<Sender>? = emptyList()
)
