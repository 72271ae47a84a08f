/*
 * Carries a payment link inside nullable Data, next to token and hash strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class PaymentURLModel(val token:String="",val hash:String="",val data:Data?=null) {
    data class Data(val link:String)
}
