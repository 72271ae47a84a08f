/*
 * Holds browser details plus the window size as strings. threeDsCompInd defaults to "Y", while the
 * window fields and the browser's fields are mutable so callers can fill them in after
 * construction.
 */
package com.obnedor.megacampus.pay.domain.models.deposit

data class ProcessAreqModel(
    val browser: Browser? = Browser(),
    val threeDsCompInd: String = "Y",
    var windowHeight: String = "",
    var windowWidth: String = ""
) {
    data class Browser(
        var ip: String = "",
        var screenHeight: Int = 0,
        var screenWidth: Int = 0,
        var timezone: Int = 0,
        var userAgent: String? = ""
    )
}
