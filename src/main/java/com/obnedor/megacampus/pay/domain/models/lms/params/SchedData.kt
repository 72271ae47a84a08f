/*
 * Holds four strings; the last falls back to "1" when omitted, so SchedData(g, a,
 * b).webinarPageNum is "1".
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class SchedData(
    val groupId: String,
    val dateFirst: String,
    val dateLast: String,
    val webinarPageNum: String = "1"
)
