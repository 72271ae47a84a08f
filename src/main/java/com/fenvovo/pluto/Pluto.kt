/*
 * Provides an initialize entry point taking a Context that does nothing.
 */
package com.fenvovo.pluto

import android.content.Context

object Pluto {
    fun initialize(context: Context) {
    }
}
