/*
 * Holds phone and offertus_url together with status and message overridden from BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.identification

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class ProfileModel(val offertus_url: String, val phone: String, override val status: String, override val message: String) : BaseModel()
