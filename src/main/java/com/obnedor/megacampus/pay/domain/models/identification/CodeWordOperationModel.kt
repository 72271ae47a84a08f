/*
 * Holds an operation token alongside the status property overridden from BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.identification

import com.obnedor.megacampus.pay.domain.models.BaseModel

data class CodeWordOperationModel(val operation_token: String, override val status: String) : BaseModel()
