/*
 * Fetches a filtered list of students for starting a new chat and exposes the result through
 * LiveData for the UI to observe. getFilteredChatsList reads the saved token, bundles it with the
 * filter into request params and calls the LMS use case on the IO dispatcher. It then posts either
 * the returned model or an error model to filteredChatsList. The work runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.api.response.lms.ChatListResponse
import com.obnedor.megacampus.pay.domain.models.lms.ChatNewMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListFilterData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatNewMsgViewModel @Inject constructor(
    private val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase,
) : ViewModel() {

    var listResp : MutableLiveData<ChatListResponse>? = null
    var strFilter : String = ""
    /**
     * Observers get one value per call: the use case's model on success, or a model with isError
     * set on failure.
     */
    val filteredChatsList = MutableLiveData<ChatNewMsgModel>()

    fun getChatsList() : LiveData<ChatListResponse>? {
        return listResp
    }
    fun getFilteredChatsList( sFilter : String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sToken = auth.getToken()
                // A null filter is sent as an empty string.
                val sParams = ParamsType(sToken, ChatListFilterData(sFilter ?: ""))
                val listOfStudentsRes: Result<ChatNewMsgModel> = lmsUseCase.getListOfStudents(sParams)
                if (listOfStudentsRes.isSuccess) {
                    val listOfStudentsRet: ChatNewMsgModel = listOfStudentsRes.getOrThrow()
                    // postValue is used because this runs on an IO thread, not the main thread.
                    filteredChatsList.postValue(listOfStudentsRet)
                }
                // On failure, post an error model carrying the exception message
                listOfStudentsRes.exceptionOrNull()?.let { ex: Throwable ->
                    val listOfStudentsRet = ChatNewMsgModel(
                        isError = true,
                        errorMsg = (ex.message ?: "")
                    )
                    filteredChatsList.postValue(listOfStudentsRet)
                }

            }
        }
    }

}
