/*
 * Wraps a nullable list of items whose id, imageUrl and type are nullable strings that default to
 * empty.
 */
package com.obnedor.megacampus.pay.domain.models.deposit

data class PaySystemsModel(
    val items: List<PaySystemsModelItem>?

) {
    data class PaySystemsModelItem(
        val id: String? = "",
        val imageUrl: String? = "",
        val type: String? = ""
    )
}
