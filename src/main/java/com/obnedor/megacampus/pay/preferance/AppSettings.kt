/*
 * Keeps app state in a single encrypted SharedPreferences file that is opened once, when the
 * object is built. The companion constants are the keys, and some of them are prefixes joined to
 * another value. Callers write through set or the typed helpers and read through get, getLong,
 * hasKey or isValue. Every write goes through an editor and ends with apply, so the in-memory
 * values change at once and the disk write is queued.
 */
package com.obnedor.megacampus.pay.preferance

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.obnedor.megacampus.pay.api.AppConstants

class AppSettings(private val context: Context): EncryptedSharedPreferencesFactory {

    companion object {
        const val KEY_TIMER = "timer"

        const val KEY_USER_PHONE = "user_phone"
        /**
         * This is a prefix: setUprId and getUprId append AppConstants.cardCurrentId to it, so each
         * value of that id gets its own entry.
         */
        const val KEY_UPRID_ID = "uprid_id_"

        const val KEY_REFRESH = "refresh_"

        const val KEY_USER = "user"
        const val KEY_PIN_CODE = "pin_code"

        const val KEY_TIME_CURRENT = "current_time_millis"

        const val KEY_CREATE_ID = "create_id"
        const val KEY_CREATE_CARD = "create_card"
        const val KEY_PROGRESS_CREATE = "create_progress_card"

        const val KEY_CODE_WORD= "code_word_status"
    }

    /**
     * It is declared before sharedPreferences because property initializers run in order and
     * create reads masterKey. The key can be used without user authentication.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .setUserAuthenticationRequired(false)
        .build()

    private val sharedPreferences: SharedPreferences = create(null)

    /**
     * With a null name, the file is named from AppConstants.deviceId plus ".operation_z", so a
     * different deviceId opens a different file. Keys are encrypted with AES256_SIV and values
     * with AES256_GCM.
     */
    override fun create(name: String?): SharedPreferences {
        Log.d("LogSharedPref", "Create SharedPreference")
        return EncryptedSharedPreferences.create(
            context,
            name ?: "${AppConstants.deviceId}.operation_z",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun shared(): SharedPreferences {
        return sharedPreferences
    }

    fun hasUser(): Boolean {
        // A missing key returns the "" default, so the !! holds and hasUser stays false until a
        // non-empty string is stored.
        val user = sharedPreferences.getString(KEY_USER, "")!!
        return user.isNotEmpty()
    }

    fun set(key: String, value: Any) {
        // The inner apply is Kotlin's scope function on the editor, and the trailing apply() is
        // Editor.apply, which commits. An unsupported type throws before that commit, so nothing
        // is written.
        sharedPreferences.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Set<*> -> {
                    // Only sets of strings can be stored
                    if (value.any { it !is String }) throw ClassCastException()
                    @Suppress("UNCHECKED_CAST")
                    putStringSet(key, value as Set<String>)
                }
                else -> throw ClassCastException()
            }
        }.apply()
    }

    fun get(key: String): String? {
         // A missing key returns "".
         return  sharedPreferences.getString(key, "")
    }

    fun getLong(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }

    fun hasKey(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * Passing true stores true and returns false. Passing false, the default, only reads and
     * returns false when the key is absent, so this method never writes false.
     */
    fun isValue(key: String, isValue: Boolean = false): Boolean {
       return if (isValue) {
           sharedPreferences.edit().putBoolean(key, isValue).apply()
           false
       }
        else sharedPreferences.getBoolean(key, false)
    }

    fun allRemove() {
        sharedPreferences.edit().clear().apply()
    }

    fun remove(key: String) {
        // Absent keys are skipped, so no editor is opened for them.
        if (sharedPreferences.contains(key)) {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    fun setUprId(upridId: String) {
        set("${KEY_UPRID_ID}${AppConstants.cardCurrentId}", upridId)
    }

    /**
     * Returns "" when nothing is stored under the current cardCurrentId.
     */
    fun getUprId(): String {
        return get("${KEY_UPRID_ID}${AppConstants.cardCurrentId}") ?: ""
    }

    fun isCreateCard(): Boolean {
        return sharedPreferences.getBoolean(KEY_CREATE_CARD, false)
    }

}
