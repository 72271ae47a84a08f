/*
 * Is handed a PopupWindow and exposes Boolean LiveData for observers.
 */
package com.obnedor.megacampus.presentation.ui.actions

import android.widget.PopupWindow
import androidx.lifecycle.LiveData

interface IPopup {
    fun getObserver(): LiveData<Boolean>
    fun setPopUp(popupWindow: PopupWindow)
}
