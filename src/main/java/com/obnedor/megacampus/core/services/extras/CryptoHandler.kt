package com.obnedor.megacampus.core.services.extras

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts the photos the app uploads (AES/CBC with the key it shares with the LMS), as Base64. */
class CryptoHandler private constructor() {

    fun encrypt(text: String): String? {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    companion object {
        private const val KEY = "MegaCampusPhotoK"
        private const val IV = "MegaCampusPhotoV"
        private val handler by lazy { CryptoHandler() }

        fun getInstance(): CryptoHandler? = handler
    }
}
