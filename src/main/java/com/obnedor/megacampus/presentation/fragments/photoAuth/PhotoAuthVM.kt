/*
 * Turns a captured photo into encrypted Base64 JPEG text, sends it with the student's id and token
 * to the LMS use case, and exposes the results as LiveData. initParams reads the assessment id
 * from the url extra, so it must run before onCompressPhoto or the request carries an empty
 * userAssessmentViewId. onCompressPhoto publishes the scaled image to imageCrop and then calls
 * sendPhotoData, which posts either a returned PhotoModel or an error-flagged one to photoToken.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.services.extras.CryptoHandler
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.PhotoModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.PhotoTokenData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PhotoAuthVM @Inject constructor(
    private val lmsUseCase: LMSUseCase,
    private val auth: PrefsProvider
) : ViewModel() {

    private var userAssessmentViewId: String? = null
    var url: String? = null
    var tokenPhotoIdent: String? = null
    val imageCrop = MutableLiveData<Bitmap>()
    var photoToken = MutableLiveData<PhotoModel>()

    fun onCompressPhoto(bitmap: Bitmap) {
        viewModelScope.launch {
            // Failures in scaling, compressing or encrypting come back as a failed Result from
            // runCatching and are only recorded.
            withContext(Dispatchers.IO) { processURI(bitmap) }
                .onSuccess { data ->
                    viewModelScope.launch(Dispatchers.Main) {
                        imageCrop.postValue(data.bitmap)
                        sendPhotoData(data.baseStr)
                    }
                }
                .onFailure {
                    Crash.recordException(it)
                }
        }
    }

    private fun sendPhotoData(encodedImg: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val studentId = auth.getUserGroupProperty("studentId")
                // An empty studentId or token is reported, but the request is still sent with the
                // empty value.
                if (studentId.isEmpty()) Crash.recordException(Exception("Empty studentId"))

                val token = auth.token
                if (token.isEmpty()) Crash.recordException(Exception("Empty token"))

                val data = PhotoTokenData(
                    studentId = studentId,
                    userAssessmentViewId = userAssessmentViewId ?: "",
                    photo = encodedImg,
                )

                val param = ParamsType(token, data)
                lmsUseCase.getPhotoToken(param)
                    .onSuccess {
                        photoToken.postValue(it)
                    }
                    .onFailure { erorr ->
                        PhotoModel().let {
                            it.isError = true
                            it.errorMsg = erorr.message ?: ""
                            photoToken.postValue(it)
                        }
                    }
            }
        }
    }

    private fun processURI(bitmap: Bitmap) = kotlin.runCatching {
        // Both sides are fixed at 1024, so a 4000x3000 photo is stretched to a square instead of
        // keeping its proportions.
        val resizeBitmap: Bitmap = Bitmap.createScaledBitmap(
            bitmap, 1024, 1024, false
        )

        val stream = ByteArrayOutputStream()
        resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val baseStr: String = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        // A null CryptoHandler instance or encrypt result throws at the !!, which runCatching
        // turns into a failure.
        PhotoData(
            bitmap = resizeBitmap,
            baseStr = CryptoHandler.getInstance()?.encrypt(baseStr)!!
        )
    }

    fun skipPhotoAuth(): Boolean {
        // Missing group info counts as photoIdent false, so the method then returns true.
        return !(auth.getUserGroupInfo()?.photoIdent ?: false)
    }

    fun initParams(extras: Bundle?) {
        url = extras?.getString("url")
        val uri = url?.toHttpUrlOrNull()
        // For a url ending in ?userAssessmentViewId=42 this stores "42". An unparseable url leaves
        // the field unchanged.
        if (uri != null) userAssessmentViewId = uri.queryParameter("userAssessmentViewId")
    }

}
