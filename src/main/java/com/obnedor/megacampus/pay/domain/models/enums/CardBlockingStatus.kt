/*
 * Lists three card-blocking states, each storing its own constant name as status.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class CardBlockingStatus(val status: String){
    PROGRESS("PROGRESS"),
    SUCCESS("SUCCESS"),
    ERROR("ERROR")
}
