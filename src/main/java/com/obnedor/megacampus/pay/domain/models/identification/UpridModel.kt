/*
 * Holds a uprid_id together with status and message overridden from BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.identification

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class UpridModel(val uprid_id: String, override val status: String, override val message: String): BaseModel()
