/*
 * Serves the phone-number step. sendPhone posts the device, partner, phone and product ids and
 * maps the reply to its verify_token, and any error comes back as Result.failure. The other
 * methods keep the phone number and a timer deadline in AppSettings. Local reads fall back to ""
 * or 0 when nothing is stored.
 */
package com.obnedor.megacampus.pay.repository.autorisation

import com.obnedor.megacampus.pay.api.request.auth.SendRequest
import com.obnedor.megacampus.pay.datasource.auth.RemoteAuthDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.autorisation.SendModel
import com.obnedor.megacampus.pay.domain.models.autorisation.TokenModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.IPhoneRepository
import com.obnedor.megacampus.pay.preferance.AppSettings
import java.util.Date

class PhoneRepositoryImpl(
    private val appSettings: AppSettings,
    private val remoteDataSource: RemoteAuthDataSourceInterface
): IPhoneRepository {

    override fun sendPhone(sendModel: SendModel): Result<TokenModel> {
         return try {
            val response = remoteDataSource.send(
                SendRequest(sendModel.device_id, sendModel.partner_id,
                    sendModel.phone, sendModel.product_id)
            )
            // A reply without a verify_token still succeeds, carrying "".
            Result.success(
                TokenModel(response.verify_token ?: "")
              )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getPhone(): String {
        // Returns "" when no phone has been saved.
        return appSettings.get(AppSettings.KEY_USER_PHONE) ?: ""
    }

    override fun savePhone(phoneNum: String) {
        return appSettings.set(AppSettings.KEY_USER_PHONE, phoneNum)
    }

    override fun setTimer(duringMin: Long) {
        // Stores an absolute deadline in milliseconds, not the duration. At a current time of
        // 1_000_000 and 5 minutes, 5*60_000 = 300_000, so 1_300_000 is saved. The sum is a Long,
        // so set takes its putLong branch.
        val currMls = Date().time
        val plusMls = duringMin*60_000
        appSettings.set(AppSettings.KEY_TIMER, currMls+plusMls)
    }

    override fun getTimer(): Long {
        // Returns 0 when no timer was ever set.
        return appSettings.getLong(AppSettings.KEY_TIMER)
    }

}
