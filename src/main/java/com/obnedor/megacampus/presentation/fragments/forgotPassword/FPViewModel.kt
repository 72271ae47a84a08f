/*
 * Holds the state for a password reset flow: the entered email, the code and the passwords, plus
 * loading and error flags. sendEmailVerifCode and changePassword each launch a coroutine on the IO
 * dispatcher, build a ParamsType from the current fields, call LMSUseCase, and post either the
 * result or an error model to their LiveData. Set the fields before calling these methods, because
 * their values are read when the request is built.
 */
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

    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var isError: MutableLiveData<Boolean> = MutableLiveData(false)
    var errorMsg: MutableLiveData<String> = MutableLiveData("")
    var email: String = ""
    /**
     * Sent as the key field by changePassword.
     */
    var emailCode: String = ""

    var pass1: String = ""
    var pass2: String= ""
    var isPswValid: Boolean= false

    /**
     * Receives either the successful result or an EmailCodeModel with isError true and the
     * exception message.
     */
    val emailVerificationCodeResp = MutableLiveData<EmailCodeModel>()
    val changePassResp = MutableLiveData<ChangePassModel>()

    fun sendEmailVerifCode(){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val params = ParamsType(
                    null,
                    EmailCodeData(email)
                )
                val resp = lmsUseCase.sendEmailVerifyCode(params)
                if (resp.isSuccess){
                    // postValue is needed because this runs off the main thread; getOrThrow cannot
                    // throw here since isSuccess was checked.
                    emailVerificationCodeResp.postValue(resp.getOrThrow())
                }
                // A failed Result carries its exception; a null message becomes an empty string.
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
                // Only pass1 goes into the request; pass2 is not sent.
                val params = ParamsType(
                    null,
                    ChangePassData(
                        email = email,
                        key = emailCode,
                        password = pass1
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


}
