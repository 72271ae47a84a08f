package com.obnedor.megacampus.presentation.fragments.forgotPassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obnedor.megacampus.pay.domain.models.lms.ChangePassModel
import com.obnedor.megacampus.pay.domain.models.lms.EmailCodeModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangePassData
import com.obnedor.megacampus.pay.domain.models.lms.params.EmailCodeData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FPViewModel @Inject constructor(
    private val lmsUseCase: LMSUseCase
) : ViewModel() {

    private var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private var isError: MutableLiveData<Boolean> = MutableLiveData(false)
    private var errorMsg: MutableLiveData<String> = MutableLiveData("")
    private var email: String = ""
    private var emailCode: String = ""

    private var pass1: String = ""
    private var pass2: String= ""
    private var isPswValid: Boolean= false

    private val emailVerificationCodeResp = MutableLiveData<EmailCodeModel>()
    private val changePassResp = MutableLiveData<ChangePassModel>()


    fun sendEmailVerifCode(){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val params = ParamsType(
                    null,
                    EmailCodeData(getEmail())
                )
                val resp = lmsUseCase.sendEmailVerifyCode(params)
                if (resp.isSuccess){
                    emailVerificationCodeResp.postValue(resp.getOrThrow())
                }
                resp.exceptionOrNull()?.let {
                    emailVerificationCodeResp.postValue(
                        EmailCodeModel(
                            isError = true,
                            errorMsg = it.message ?: ""
                        )
                    )
                }
            }

        }
    }

    fun changePassword(){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val params = ParamsType(
                    null,
                    ChangePassData(
                        email = getEmail(),
                        key = getEmailCode(),
                        password = getPass1()
                    )
                )
                val resp = lmsUseCase.changePassword(params)
                if (resp.isSuccess){
                    changePassResp.postValue(resp.getOrThrow())
                }

                resp.exceptionOrNull()?.let {
                    changePassResp.postValue(
                        ChangePassModel(
                            isError = true,
                            errorMsg = it.message ?: ""
                        )
                    )
                }
            }
        }
    }

    fun getChangePassResp(): MutableLiveData<ChangePassModel> {
        return changePassResp
    }

    fun isError(): MutableLiveData<Boolean> {
        return isError
    }

    fun isPswValid(): Boolean {
        return isPswValid
    }

    fun setPswValid(value: Boolean) {
        isPswValid = value
    }

    fun getEmailVerificationCodeResp(): MutableLiveData<EmailCodeModel> {
        return emailVerificationCodeResp
    }

    fun setError(value: MutableLiveData<Boolean>) {
        isError = value
    }

    fun getEmailCode(): String {
        return emailCode
    }

    fun setEmailCode(emailCode: String) {
        this.emailCode = emailCode
    }

    fun getEmail(): String {
        return email
    }

    fun setEmail(email: String) {
        this.email= email
    }

    fun getPass1(): String {
        return pass1
    }

    fun setPass1(pass1: String) {
        this.pass1 = pass1
    }

    fun getPass2(): String {
        return pass2
    }

    fun setPass2(pass2: String) {
        this.pass2 = pass2
    }

    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun setLoading(value: MutableLiveData<Boolean>) {
        isLoading = value
    }

    fun getErrorMsg(): MutableLiveData<String> {
        return errorMsg
    }

    fun setErrorMsg(value: MutableLiveData<String>) {
        errorMsg = value
    }
}
