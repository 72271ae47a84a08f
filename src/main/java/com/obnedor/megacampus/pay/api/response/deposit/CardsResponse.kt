/*
 * Wraps external recipient and sender lists plus an info string, extending BaseResponse.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.obnedor.megacampus.pay.api.response.BaseResponse

data class CardsResponse(
    val external: ExternalResponse? = ExternalResponse(),
    val info: String? = "",
):BaseResponse()
