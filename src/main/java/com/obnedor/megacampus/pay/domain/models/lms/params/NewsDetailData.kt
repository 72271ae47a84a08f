/*
 * Wraps a single guid string as an immutable value with generated equality.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class NewsDetailData(
    val guid: String,
)
