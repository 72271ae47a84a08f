/*
 * One FAQ question; blocks may be null, distinct from an empty list.
 */
package com.obnedor.megacampus.pay.domain.models.faq

data class ItemModel (
    val blocks: List<BlockModel>?,
    val id: String,
    val question: String)
