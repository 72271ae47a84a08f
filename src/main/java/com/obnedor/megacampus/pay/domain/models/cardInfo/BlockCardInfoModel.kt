/*
 * Groups card info values under one block, identified by id and type.
 */
package com.obnedor.megacampus.pay.domain.models.cardInfo

data class BlockCardInfoModel(
    val id: String,
    val type: String,
    val values: List<ValuesCardInfoModel>
)
