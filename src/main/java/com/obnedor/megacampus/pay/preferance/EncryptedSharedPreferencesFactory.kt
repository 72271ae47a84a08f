/*
 * Abstracts the creation of a SharedPreferences instance for a given name, which may be null.
 */
package com.obnedor.megacampus.pay.preferance

import android.content.SharedPreferences

interface EncryptedSharedPreferencesFactory {
    fun create(name: String?): SharedPreferences
}
