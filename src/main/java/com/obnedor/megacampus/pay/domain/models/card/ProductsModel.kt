/*
 * Immutable BaseModel holding three non-null strings: product, offertus_url and public_id.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class ProductsModel(

    val product: String,

    val offertus_url: String,

    val public_id: String

) : BaseModel()
