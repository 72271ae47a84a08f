/*
 * Wraps a non-null list of entries whose fields may each be null.
 */
package com.obnedor.megacampus.pay.domain.models.synFriends

data class ContactDetailModel(
    val data: List<Data>
) {
    data class Data(
        val operationId: Int?,
        val description: String?,
        val quantity: Int?,
        val type: String?
    )
}
