/*
 * Forwards exceptions, the user id and custom keys to the Firebase Crashlytics instance, which
 * attaches the id and keys to later reports.
 */
package com.obnedor.megacampus.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Crash {

    fun recordException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun setIdUser(id: String?) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }

    fun setKey(key: String, value: String?) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
