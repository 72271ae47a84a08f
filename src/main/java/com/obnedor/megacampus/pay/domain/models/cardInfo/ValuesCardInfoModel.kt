/*
 * A title paired with text; only text can be reassigned after construction.
 */
package com.obnedor.megacampus.pay.domain.models.cardInfo

data class ValuesCardInfoModel(
    var text: String,
    val title: String
)
