/*
 * Card info content: a title, a subtitle and an ordered list of blocks.
 */
package com.obnedor.megacampus.pay.domain.models.cardInfo

data class DataCardInfoModel(
    val blocks: List<BlockCardInfoModel>,
    val subtitle: String,
    val title: String,
)
