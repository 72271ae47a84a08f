/*
 * Keeps the PIN itself only in the shared AppConstants.pinCode field, while AppSettings holds just
 * a "pin_code" flag set through isValue with true. isPin reads that flag back, so it can report a
 * saved PIN even when getPin returns an empty in-memory value.
 */
package com.obnedor.megacampus.pay.repository.preference

import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.domain.repository.autorisation.IPinCodeRepository
import com.obnedor.megacampus.pay.preferance.AppSettings

class PinCodeRepositoryImpl(
    private val appSettings: AppSettings,
) : IPinCodeRepository {

    override fun setPin(pinCode: String) {
        AppConstants.pinCode = pinCode
    }

    override fun savePin(pinCode: String) {
        appSettings.isValue("pin_code",true)
        setPin(pinCode)
    }

    override fun isPin(): Boolean {
        return appSettings.isValue("pin_code")
    }

    override fun getPin(): String {
        return AppConstants.pinCode
    }

    override fun remove() {
        appSettings.remove("pin_code")
        // Clears both the stored flag and the in-memory PIN, so isPin and getPin agree again after
        // removal.
        AppConstants.pinCode = ""
    }

}
