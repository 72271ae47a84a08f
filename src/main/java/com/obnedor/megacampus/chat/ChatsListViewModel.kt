/*
 * Fetches chat lists and publishes each result through LiveData. Both loaders launch in the view
 * model's scope, call the use case on the IO dispatcher with the stored token, and post either the
 * returned model or an error model. Filtered searches and paged loads use separate streams, so
 * observers can tell them apart.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.ChatListModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListFilterData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatsListViewModel @Inject constructor(
    internal val auth: PrefsProvider,
    internal val lmsUseCase: LMSUseCase,
) : ViewModel() {

    /**
     * Receives filter search results, which are always marked as page 1.
     */
    val filteredChatsList = MutableLiveData<ChatListModel>()
    val chatsList = MutableLiveData<ChatListModel>()


    fun getFilteredChatsList(sFilter:String){
        viewModelScope.launch(){
            withContext(Dispatchers.IO) {
                val response =
                    lmsUseCase.getFilteredChatList(ParamsType(auth.token, ChatListFilterData(sFilter)))
                response.onSuccess {
                    // postValue is needed because this runs off the main thread, and apply stamps
                    // the page number onto the returned model itself.
                    filteredChatsList.postValue(it.apply {
                        pageNumber = 1
                    })
                }
                response.onFailure {
                    // A failure becomes an error model, and a null exception message becomes an
                    // empty string.
                    filteredChatsList.postValue(ChatListModel(isError = true, errorMsg = it.message ?: ""))
                }
            }
        }
    }

    fun loadChatsList(currentPage:Int){
        viewModelScope.launch(){
            withContext(Dispatchers.IO) {
                val response =
                    lmsUseCase.getChatList(ParamsType(auth.token, ChatListData(currentPage.toString())))
                response.onSuccess {
                    chatsList.postValue(it.apply {
                        // Requesting page 3 sends "3" to the use case and posts a model with
                        // pageNumber 3.
                        pageNumber = currentPage
                    })
                }
                response.onFailure {
                    chatsList.postValue(ChatListModel(isError = true, errorMsg = it.message ?: ""))
                }
            }
        }
    }
    var strFilter = ""

}
