/*
 * Immutable, covariant holder of three values, with data-class equality, copy and destructuring.
 */
package com.mikepenz.fastadapter.utils

data class Triple<out T, out U, out V>(
    val first: T,
    val second: U,
    val third: V
)
