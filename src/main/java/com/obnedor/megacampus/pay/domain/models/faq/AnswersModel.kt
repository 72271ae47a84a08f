/*
 * Immutable FAQ answer payload: the data tree plus hash and token strings.
 */
package com.obnedor.megacampus.pay.domain.models.faq

data class AnswersModel (
    val data: DataModel,
    val hash: String,
    val token: String)
