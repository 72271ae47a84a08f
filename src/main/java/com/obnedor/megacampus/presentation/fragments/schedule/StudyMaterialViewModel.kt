/*
 * Holds a study-material link taken from fragment arguments and exposes it with the stored token
 * appended, along with the stored zoom level.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import javax.inject.Inject

class StudyMaterialViewModel @Inject constructor(private val auth: PrefsProvider) :
    ViewModel() {

    var link: String? = null
        private set

    fun initParams(args: Bundle?) {
        link = args?.getString("link")
    }

    /**
     * Rebuilt on every read from the current link and token, so initParams should run before this
     * is read.
     */
    val linkWithToken: String
        get() = link + "&api_token=" + auth.token

    val zoom: Int
        get() = auth.zoom
}
