/*
 * One content block of an FAQ item, with nested parameters and value lists.
 */
package com.obnedor.megacampus.pay.domain.models.faq

data class BlockModel (
    val id: String,
    val parameters: List<ParameterModel>,
    val title: String,
    val type: String,
    val value: String,
    val values: List<String>)
