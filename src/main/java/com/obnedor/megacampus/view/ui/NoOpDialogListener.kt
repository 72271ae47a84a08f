/*
 * Dialog click listener whose onClick ignores the dialog and the pressed button.
 */
package com.obnedor.megacampus.view.ui

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Does nothing
    }
}
