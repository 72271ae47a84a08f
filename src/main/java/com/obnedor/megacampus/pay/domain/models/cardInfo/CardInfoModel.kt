/*
 * Top-level card info result: the content data plus hash and token strings.
 */
package com.obnedor.megacampus.pay.domain.models.cardInfo

data class CardInfoModel(
    val data: DataCardInfoModel,
    val hash: String,
    val token: String
)
