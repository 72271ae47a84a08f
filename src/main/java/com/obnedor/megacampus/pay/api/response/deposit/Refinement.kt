/*
 * Holds a deposit response's refinement details as nullable strings, each defaulting to an empty
 * string when the constructor omits it.
 */
package com.obnedor.megacampus.pay.api.response.deposit

data class Refinement(
    val MD: String? = "",
    val paReq: String? = "",
    val creq: String? = "",
    val acsURL: String? = "",
    val termUrl: String? = "",
    val refinementType: String? = "",
    val methodUrl: String? = "",
    val threeDSMethodData: String? = "",
    val threeDSServerTransId: String? = "",
    val threeDSMethodNotificationURL: String? = ""
)
