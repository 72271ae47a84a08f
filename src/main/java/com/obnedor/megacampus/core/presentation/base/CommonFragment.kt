/*
 * Base fragment that Hilt injects with the shared NavigationInteraction, and that stores its
 * context and a FirebaseAnalytics instance in onCreate for subclasses. A companion helper shows a
 * dialog with two choices, camera or gallery, and reports the tap through PickerOptionListener. mC
 * and mFBA stay null until onCreate runs, so subclasses should read them only after
 * super.onCreate.
 */
package com.obnedor.megacampus.core.presentation.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.obnedor.megacampus.core.R
import com.obnedor.megacampus.core.navigation.NavigationInteraction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt_CommonFragment is the generated base class that performs the field injection when the
 * fragment attaches.
 */
@AndroidEntryPoint
open class CommonFragment : Hilt_CommonFragment() {
    @Inject
    lateinit var navigationInteraction: NavigationInteraction
    protected var mC: Context? = null
    protected var mCoordLayout: CoordinatorLayout? = null
    protected var mFBA: FirebaseAnalytics? = null

    /**
     * Exposes the fragment itself as a LifecycleOwner.
     */
    val lco: LifecycleOwner by lazy {
        this@CommonFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mC = context
        // requireContext throws if the fragment is not attached, which cannot happen by onCreate.
        mFBA = FirebaseAnalytics.getInstance(requireContext())
    }

    interface PickerOptionListener {
        fun onTakeCameraSelected()
        fun onChooseGallerySelected()
    }

    companion object {

        /**
         * title_id is a string resource id, resolved through the given context.
         */
        fun showImagePickerOptions(
            title_id: Int,
            context: Context, listener: PickerOptionListener
        ) {
            // setup the alert builder
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(title_id))
            // add a list
            val options = arrayOf(
                context.getString(R.string.lbl_take_camera_picture),
                context.getString(R.string.lbl_choose_from_gallery)
            )
            // which is the index into options, so 0 means camera and 1 means gallery. Reordering
            // the array without changing these branches would swap the callbacks.
            builder.setItems(options) { _, which ->
                when (which) {
                    0 -> {
                        listener.onTakeCameraSelected()
                    }
                    1 -> {
                        listener.onChooseGallerySelected()
                    }
                }
            }

            // create and show the alert dialog
            val dialog = builder.create()
            dialog.show()
        }
    }
}
