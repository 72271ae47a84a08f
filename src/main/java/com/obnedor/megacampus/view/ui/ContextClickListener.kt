package com.obnedor.megacampus.view.ui

import android.view.View

import com.obnedor.megacampus.mcApp

/**
 * Click listener that passes the clicked view's context to the app
 */
object ContextClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        mcApp.handleClick(v!!.context)
    }
}
