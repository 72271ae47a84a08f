/*
 * Wraps one pan string in a BaseModel with data-class equality.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class PanModel(

    val pan: String

    ) : BaseModel()
