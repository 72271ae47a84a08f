/*
 * Pairs two strings in one value, and component1/component2 let callers destructure it as (a, b).
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class UserData(
    val studentId: String,
    val uniType: String
)
