/*
 * Holds a token, a hash and a mutable list of name, link and description items; the error fields
 * inherited from CommonModel are left out of data-class equality and copy.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class LibModel(
    val token: String = "",
    val hash: String = "",
    val data: ArrayList<LibItem> = arrayListOf()
): CommonModel() {
    data class LibItem (
        val name: String,
        val link: String,
        val desc: String
    )
}
