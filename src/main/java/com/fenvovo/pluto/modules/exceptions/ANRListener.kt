/*
 * Callback that is handed an ANRException when an unresponsive app is reported.
 */
package com.fenvovo.pluto.modules.exceptions

interface ANRListener {
    fun onAppNotResponding(exception: ANRException)
}
