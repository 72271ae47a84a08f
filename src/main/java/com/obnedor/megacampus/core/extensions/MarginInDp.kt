/*
 * Holds optional per-side margins as raw dimension values rather than resource IDs; null sides
 * carry no value.
 */
package com.obnedor.megacampus.core.extensions

import androidx.annotation.Dimension

data class MarginInDp(
    @Dimension val bottom: Int? = null,
    @Dimension val left: Int? = null,
    @Dimension val top: Int? = null,
    @Dimension val right: Int? = null
)
