/*
 * Immutable holder of message and status overriding BaseModel, optional info text, and an External
 * part with recipient and sender entry lists.
 */
package com.obnedor.megacampus.pay.domain.models.deposit

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class CardsModel(
    val external: External? = External(),
    val info: String?,
    override val message: String,
    override val status: String
) : BaseModel() {

    /**
     * Both lists default to empty but are nullable, so readers must still check for null.
     */
    data class External(
        val recipient: List<Recipient>? = emptyList(),
        val sender: List<Sender>? = emptyList()
    ) {
        data class Recipient(
            val expireDate: String? = "",
            val id: String? = "",
            val maskedPan: String? = "",
            val paySystemId: String? = ""
        )

        data class Sender(
            val expireDate: String? = "",
            val id: String? = "",
            val maskedPan: String? = "",
            val paySystemId: String? = ""
        )
    }
}
