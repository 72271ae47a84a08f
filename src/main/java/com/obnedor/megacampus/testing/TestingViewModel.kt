/*
 * A view model that passes a boolean flag straight to the injected preferences provider.
 */
package com.obnedor.megacampus.testing

import androidx.lifecycle.ViewModel

import com.obnedor.megacampus.core.services.pref.PrefsProvider

import javax.inject.Inject

class TestingViewModel @Inject constructor(
    val auth: PrefsProvider
) : ViewModel() {

    /**
     * Keeps no state of its own; each call delegates to the provider's setFlag.
     */
    fun setFlag(b: Boolean) {
        auth.setFlag(b)
    }
}
