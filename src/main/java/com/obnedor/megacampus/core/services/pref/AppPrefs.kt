/*
 * Wraps the app's shared preferences file, writing one value at a time.
 */
package com.obnedor.megacampus.core.services.pref

import android.content.Context
import android.content.SharedPreferences

class AppPrefs(context: Context) {

    /**
     * The name packageName plus "_preferences" matches the file that PreferenceManager's default
     * preferences use.
     */
    val preference: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Only String, Int, Long and Boolean are stored. Any other type throws ClassCastException
     * before apply, so nothing is written.
     */
    fun set(key: String, value: Any) {
        preference.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw ClassCastException()
            }
        }.apply()
    }

    fun hasKey(key: String): Boolean = preference.contains(key)

    fun remove(key: String) {
        preference.edit().remove(key).apply()
    }
}
