/*
 * Builds a toast centred on screen; the caller must still call show().
 */
package com.obnedor.megacampus.core.services.extras

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object JToast {
    fun makeText(context: Context, text: String, duration: Int): Toast? =
        Toast.makeText(context, text, duration).apply { setGravity(Gravity.CENTER, 0, 0) }
}
