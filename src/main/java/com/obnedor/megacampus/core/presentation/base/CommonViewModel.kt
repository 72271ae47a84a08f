/*
 * Base ViewModel with two LiveData values, a portrait flag and a PopupWindow, each stored through
 * a private mutable holder and exposed read-only.
 */
package com.obnedor.megacampus.core.presentation.base

import android.annotation.SuppressLint
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@SuppressLint("StaticFieldLeak")
open class CommonViewModel: ViewModel() {
    private val dataOrientation = MutableLiveData<Boolean>()
    val orientation: LiveData<Boolean>
        get() = dataOrientation

    fun setOrientation(isPortrait: Boolean) {
        // Setting value must happen on the main thread, and active observers receive it at once.
        dataOrientation.value = isPortrait
    }

    private val dataPopup = MutableLiveData<PopupWindow>()
    fun setPopup(popup: PopupWindow) {
        // The same main-thread rule applies, and the newest popup replaces the earlier one.
        dataPopup.value = popup
    }

    val popup: LiveData<PopupWindow>
        get() = dataPopup

}
