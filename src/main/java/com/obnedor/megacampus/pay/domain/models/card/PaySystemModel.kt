/*
 * Immutable BaseModel pairing an id with image_url and type strings.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class PaySystemModel(

    val id: String,

    val image_url: String,

    val type: String

) : BaseModel()
