/*
 * Writes debug messages to the Android log under the caller's tag.
 */
package com.fenvovo.pluto

import android.util.Log

object PlutoLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
