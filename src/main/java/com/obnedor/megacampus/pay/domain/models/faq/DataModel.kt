/*
 * Titled, subtitled FAQ section whose items list holds the questions, in order.
 */
package com.obnedor.megacampus.pay.domain.models.faq

data class DataModel (
    val items: List<ItemModel>,
    val subtitle: String,
    val title: String)
