/*
 * Holds optional per-side dimension resource IDs; a null side carries no value.
 */
package com.obnedor.megacampus.core.extensions

import androidx.annotation.DimenRes

data class Margin(
    @DimenRes val bottom: Int? = null,
    @DimenRes val left: Int? = null,
    @DimenRes val top: Int? = null,
    @DimenRes val right: Int? = null
)
