/*
 * Holds a single transaction_id string in a data class that extends BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class CreateCardModel(
    val transaction_id: String,
    ) : BaseModel()
