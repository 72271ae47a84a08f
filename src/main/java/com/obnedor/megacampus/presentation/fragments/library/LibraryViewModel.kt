/*
 * Loads the current user's library and exposes it as observable state. getLibrary builds the
 * request from the stored token and the user's studentId group property. It calls the use case on
 * the IO dispatcher, then posts either the returned model or an empty model flagged as an error.
 * Observers read the result through data.
 */
package com.obnedor.megacampus.presentation.fragments.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.LibModel
import com.obnedor.megacampus.pay.domain.models.lms.params.LibData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryViewModel @Inject constructor(
    private val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase,
): ViewModel() {

    /**
     * Written only by getLibrary and exposed read-only as data, so observers cannot push values.
     */
    private val _data = MutableLiveData<LibModel>()
    val data: LiveData<LibModel>
        get() = _data

    fun getLibrary() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val params = ParamsType(auth.token, LibData(auth.getUserGroupProperty("studentId"),""))
                val res = lmsUseCase.getLibrary(params)
                if(res.isSuccess) {
                    // postValue is needed here because this runs off the main thread. LiveData
                    // delivers the value to observers on the main thread.
                    _data.postValue(res.getOrNull())
                }
                // On failure post an empty model flagged as an error
                res.exceptionOrNull()?.let { thr ->
                    _data.postValue(LibModel().apply {
                        isError = true
                        // A null exception message becomes an empty string, so errorMsg is never
                        // null on this path.
                        errorMsg = thr.message ?: ""
                    })
                }
            }
        }
    }
}
