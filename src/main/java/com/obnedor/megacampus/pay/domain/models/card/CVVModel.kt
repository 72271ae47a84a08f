/*
 * Holds a single cvv2 string in a data class that extends BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class CVVModel (
    val cvv2: String
): BaseModel()
