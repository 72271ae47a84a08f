/*
 * Mutable password-change response with nullable result data and an error flag.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChangePassModel(
    var token: String = "",
    var hash: String = "",
    var data: ChangePassModelData? = null,
    var isError: Boolean = false,
    var errorMsg: String = ""
) {
    /**
     * Nested result; login and msg have no defaults.
     */
    data class ChangePassModelData(
        var login: String,
        var result: Boolean = false,
        var msg: String
    )
}
