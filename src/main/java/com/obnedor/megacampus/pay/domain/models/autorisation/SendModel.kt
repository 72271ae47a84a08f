/*
 * Carries device, partner, phone and product ids. Inherited message and status stay empty and play
 * no part in data-class equality.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class SendModel(
    val device_id: String,
    val partner_id: String,
    val phone: String,
    val product_id: String
) : BaseModel()
