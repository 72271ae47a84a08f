/*
 * Open base giving subclasses message and status, both empty by default.
 */
package com.obnedor.megacampus.pay.domain.models

open class BaseModel(
    open val message: String = "",
    open val status: String = ""
)
