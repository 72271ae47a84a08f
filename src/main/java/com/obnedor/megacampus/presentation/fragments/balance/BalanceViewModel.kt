/*
 * Loads the student's balance history as soon as the view model is created, and on request fetches
 * either a payment form or a payment URL for the amount and type held in tobepaid and
 * tobepaidtype. Each request runs on the IO dispatcher inside viewModelScope. It builds ParamsType
 * from the stored token plus an id taken from userGroupInfo, then posts the use case's result to a
 * LiveData. A failed request posts null or an empty value instead. Callers must set tobepaid and
 * tobepaidtype before calling getPaymentFormHTML or getPaymentURL, because both read these fields
 * when their coroutine runs.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.BalancePaymentModel
import com.obnedor.megacampus.pay.domain.models.lms.PaymentURLModel
import com.obnedor.megacampus.pay.domain.models.lms.params.BalanceData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.PaymentURLData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BalanceViewModel @Inject constructor(
    private val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase
) : CommonViewModel() {

    /**
     * First is the finances list and second the finance message; after a failed request first is
     * null and second is empty.
     */
    val balanceResp =
        MutableLiveData<Pair<List<BalancePaymentModel.Data.PaymentModel>?, String>>()
    val paymentFormHTML =
        MutableLiveData<String>()
    val paymentURL = MutableLiveData<PaymentURLModel?>()
    val balance by lazy { MutableLiveData<Int>() }
    /**
     * Sent as the payment and type of PaymentURLData; both start empty.
     */
    var tobepaid = ""
    var tobepaidtype = ""

    init {
        // Starting the load here fills balanceResp without any call from the screen.
        loadBalance()
    }

    fun getFormattedBalance(): String {
        // Where the locale groups digits with commas, 12345 formats to "12,345", and the replace
        // turns it into "12 345 ₽".
        return "${DecimalFormat("#,###").format(balance.value)} \u20bd".replace(',', ' ')
    }

    private fun loadBalance() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // userGroupInfo may be null, in which case the student id falls back to an empty
                // string.
                auth.userGroupInfo.let { userGroupInfo ->

                    val paramsType = ParamsType(
                        auth.token,
                        data = BalanceData(
                            userGroupInfo?.studentId ?: ""
                        )
                    )

                    lmsUseCase.getBalanceHistory(paramsType).run {
                        // A success whose data is null posts nothing, so observers get no update
                        // at all in that case.
                        if (isSuccess) this.getOrNull()?.data?.let { data ->
                            balanceResp.postValue(Pair(data.finances, data.financeMessage))
                        }
                        if (isFailure) {
                            balanceResp.postValue(Pair(null, ""))
                        }
                    }
                }
            }
        }
    }

    fun getPaymentFormHTML() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A null userGroupInfo sends an empty groupId.
                auth.userGroupInfo.let { userGroupInfo ->

                    val paramsType = ParamsType(
                        auth.token,
                        data = PaymentURLData(
                            payment = tobepaid,
                            type = tobepaidtype,
                            groupId = userGroupInfo?.groupId ?: ""
                        )
                    )

                    lmsUseCase.getPaymentFormURL(paramsType).run {
                        if (isSuccess) {
                            // getOrThrow cannot throw here because isSuccess was checked on the
                            // line above.
                            val data = this.getOrThrow()
                            paymentFormHTML.postValue(data.errorMsg)
                        }
                        if (isFailure) {
                            paymentFormHTML.postValue("")
                        }
                    }
                }
            }
        }
    }

    fun getPaymentURL() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Uses the same parameters as getPaymentFormHTML but calls a different use case
                // method.
                auth.userGroupInfo.let { userGroupInfo ->

                    val paramsType = ParamsType(
                        auth.token,
                        data = PaymentURLData(
                            payment = tobepaid,
                            type = tobepaidtype,
                            groupId = userGroupInfo?.groupId ?: ""
                        )
                    )

                    lmsUseCase.getPaymentURL(paramsType).run {
                        if (isSuccess) {
                            val data = this.getOrThrow()
                            paymentURL.postValue(data)
                        }
                        if (isFailure) {
                            // Posting null on failure lets observers of paymentURL tell a failed
                            // request apart from no request at all.
                            paymentURL.postValue(null)
                        }
                    }
                }
            }
        }
    }

    val warningText by lazy { MutableLiveData<String>() }

    fun getPrice(amount: Double): kotlin.Pair<Double, Double> {
        val valueBalance: Int = 0

        val value = valueBalance * amount
        val fee = value
        val total = amount + value
        return fee to total
    }
}
