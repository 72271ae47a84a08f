/*
 * Immutable card record of string fields whose status overrides the one declared by BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class InfoModel(

    val card_id: String,

    val exp_date: String,

    val masked_pan: String,

    val pay_system_id: String,

    override val status: String

    ) : BaseModel()
