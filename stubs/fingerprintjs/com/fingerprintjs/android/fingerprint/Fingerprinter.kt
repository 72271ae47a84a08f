/*
 * Stand-in for FingerprintJS Android (com.fingerprintjs.android:fingerprint, not served here): the
 * device id is derived from real device values (ANDROID_ID and the build's identity), hashed.
 */
package com.fingerprintjs.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

class Configuration(val version: Int)

data class DeviceIdResult(val deviceId: String, val gsfId: String, val androidId: String, val mediaDrmId: String)

class Fingerprinter internal constructor(private val context: Context, private val configuration: Configuration) {
    @SuppressLint("HardwareIds")
    fun getDeviceId(listener: (DeviceIdResult) -> Unit) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val source = listOf(androidId, Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT, "v${configuration.version}").joinToString("|")
        val hash = MessageDigest.getInstance("SHA-256").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }
        // gsfId and mediaDrmId are always empty in this stub, whereas the library fills them from
        // the device where it can read them.
        listener(DeviceIdResult(hash.take(32), "", androidId, ""))
    }
}

object FingerprinterFactory {
    @JvmStatic
    fun getInstance(context: Context, configuration: Configuration) = Fingerprinter(context.applicationContext, configuration)
}
