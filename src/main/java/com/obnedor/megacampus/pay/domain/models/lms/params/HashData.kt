/*
 * Groups a function name, first and last dates, and a group id, all as strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class HashData(
    val function: String,
    val dateFirst: String,
    val dateLast: String,
    val groupId: String,
)
