package com.obnedor.megacampus.view.ui

import android.content.Context
import android.view.View

import com.obnedor.megacampus.mcApp

/**
 * Click listener that passes the bound context to the app
 */
class ContextBoundClickListener(val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        mcApp.handleClick(context)
    }
}
