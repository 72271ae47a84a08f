/*
 * Holds a process status, next step, hidden flag and Refinement, all nullable.
 */
package com.obnedor.megacampus.pay.api.response.deposit

data class DataProcess(
    val status: String? = "",
    val nextStep: String? = "",
    val hidden: Boolean? = null,
    val refinement: Refinement? = Refinement()
)
