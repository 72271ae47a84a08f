/*
 * Groups two Boolean flags with the offertus_url and timestamp strings; timestamp is a String, not
 * a date type.
 */
package com.obnedor.megacampus.pay.domain.models.card

data class CreateCardParamsModel(
    val marketing_offer: Boolean,
    val offer: Boolean,
    val offertus_url: String,
    val timestamp: String,
    )
