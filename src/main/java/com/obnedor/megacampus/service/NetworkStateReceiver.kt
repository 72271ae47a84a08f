/*
 * Each broadcast re-reads whether the active network has internet capability, stores the result
 * and tells every registered listener. Because the last result is kept, a listener added later is
 * told at once.
 */
package com.obnedor.megacampus.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells its listeners when the device gets or loses a network connection. */
class NetworkStateReceiver : BroadcastReceiver() {

    interface NetworkStateReceiverListener {
        fun networkAvailable()
        fun networkUnavailable()
    }

    private val listeners = mutableSetOf<NetworkStateReceiverListener>()
    /**
     * null until the first broadcast; a listener added before then hears nothing until onReceive
     * runs.
     */
    private var connected: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network or no capabilities gives false, not null.
        connected = cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        listeners.forEach { notify(it) }
    }

    private fun notify(listener: NetworkStateReceiverListener) {
        when (connected) {
            true -> listener.networkAvailable()
            false -> listener.networkUnavailable()
            // Nothing is known yet, so no callback is made.
            null -> {}
        }
    }

    fun addListener(listener: NetworkStateReceiverListener) {
        listeners.add(listener)
        notify(listener)
    }

    fun removeListener(listener: NetworkStateReceiverListener) {
        listeners.remove(listener)
    }
}
