/*
 * Lists three response states; each status string matches its constant name.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class ResponseStatus(val status: String){
    PROGRESS("PROGRESS"),
    SUCCESS("SUCCESS"),
    ERROR("ERROR")
}
