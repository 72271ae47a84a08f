/*
 * Maps each MCDialogType to a ready-made MCDialog. The public showDialog takes the title, message,
 * button texts and icon from string and drawable resources and passes them to one of three private
 * builders. Permission dialogs send the user to this app's system settings on confirm, error
 * dialogs only dismiss, and the generic builder forwards button presses to the caller's
 * Dialogs.CallClick. Each builder wraps construction in try/catch and hands any exception to
 * Crash.recordException, so failures never reach the caller.
 */
package com.obnedor.megacampus.core.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.obnedor.megacampus.core.R
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash

object MCDialogFabric {
    /**
     * Resolved through AppConfig.getFlavorResourceID on first access and then cached for the
     * object's lifetime; despite the name, it supplies the message body of the
     * DISCIPLINE_DETAIL_DATA_ERROR dialog.
     */
    private val disciplineDetailDataErrorTitle: Int by lazy { AppConfig.getFlavorResourceID(29) }

    /**
     * callClick reaches only the PIN_SET_SUCCESS, PERSONAL_DATA_EDIT_PHONE,
     * PERSONAL_DATA_EDIT_EMAIL and DISCIPLINE_DETAIL_DATA_ERROR branches; the camera, calendar and
     * avatar-error branches ignore it.
     */
    fun showDialog(context: Context, type: MCDialogType, callClick: Dialogs.CallClick? = null) {
        when (type) {
            MCDialogType.CAMERA_PERMISSION_ERROR -> {
                showPermissionDialog(
                    context,
                    context.getString(R.string.dialog_camera_permission_title),
                    context.getString(R.string.dialog_camera_permission_content),
                    context.getString(R.string.dialog_camera_permission_button_ok),
                    context.getString(R.string.dialog_camera_permission_button_cancel)
                )
            }
            MCDialogType.READ_CALENDAR_PERMISSION_ERROR -> {
                showPermissionDialog(
                    context,
                    context.getString(R.string.dialog_calendar_permission_title),
                    context.getString(R.string.dialog_calendar_permission_content),
                    context.getString(R.string.dialog_calendar_permission_button_ok),
                    context.getString(R.string.dialog_calendar_permission_button_cancel)
                )
            }
            MCDialogType.CHANGE_AVATAR_ERROR -> {
                showErrorDialog(
                    context,
                    context.getString(R.string.dialog_change_avatar_error_title),
                    context.getString(R.string.dialog_change_avatar_error_content),
                    context.getString(R.string.dialog_change_avatar_error_button)
                )
            }
            // The message is empty, the confirm text is null, and the OK label is passed in the
            // cancel slot.
            MCDialogType.PIN_SET_SUCCESS -> {
                showDialog(
                    context,
                    context.getString(R.string.pin_fragment_success_title),
                    "",
                    null,
                    context.getString(R.string.btn_ok),
                    R.drawable.ic_success,
                    callClick
                )
            }
            MCDialogType.PERSONAL_DATA_EDIT_PHONE -> {
                showDialog(
                    context,
                    context.getString(R.string.personal_data_edit_phone_alert_title),
                    context.getString(R.string.personal_data_edit_phone_alert_content),
                    context.getString(R.string.personal_data_edit_alert_btn_ok),
                    context.getString(R.string.btn_close),
                    null,
                    callClick
                )
            }
            MCDialogType.PERSONAL_DATA_EDIT_EMAIL -> {
                showDialog(
                    context,
                    context.getString(R.string.personal_data_edit_email_alert_title),
                    context.getString(R.string.personal_data_edit_email_alert_content),
                    context.getString(R.string.personal_data_edit_alert_btn_ok),
                    context.getString(R.string.btn_close),
                    null,
                    callClick
                )
            }
            // Shows the flavor-specific text as the body under the generic error title, with the
            // LMS alert icon.
            MCDialogType.DISCIPLINE_DETAIL_DATA_ERROR -> {
                showDialog(
                    context,
                    context.getString(R.string.title_error),
                    context.getString(disciplineDetailDataErrorTitle),
                    context.getString(R.string.personal_data_edit_alert_btn_ok),
                    context.getString(R.string.btn_close),
                    R.drawable.ic_alert_lms,
                    callClick
                )
            }
        }
    }

    /**
     * The dialog closes on an outside touch, and its confirm button opens the system app-details
     * screen for this package. layoutId is applied only when non-null.
     */
    private fun showPermissionDialog(context: Context, title: String, msg: String, txtConfirm: String, txtCancel: String, layoutId: Int? = null) {
        try {
            MCDialog.Builder(context)
                .cancelableOnTouch(true)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(txtConfirm)
                .setTextCancel(txtCancel)
                .call(object : MCDialog.CallBack {
                    override fun confirm(d: Dialog?) {
                        d?.dismiss()
                        // The dialog is dismissed before the app leaves for settings. The data URI
                        // uses the package: scheme with this app's own package name so the details
                        // page targets this app.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.packageName)
                        )
                        context.startActivity(intent)
                    }

                    override fun cancel() {

                    }
                })
                .apply {
                    if(layoutId != null) {
                        setLayout(layoutId)
                    }
                }
                .build()
        }catch (e: Exception){
            // The failure is reported here and swallowed, so showDialog returns normally even when
            // no dialog appears.
            Crash.recordException(e)
        }
    }

    /**
     * Has a single confirm button that only dismisses, shows the LMS alert icon, and closes on an
     * outside touch.
     */
    private fun showErrorDialog(context: Context, title: String, msg: String, txtConfirm: String) {
        try {
            MCDialog.Builder(context)
                .cancelableOnTouch(true)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(txtConfirm)
                .setImageCustomRes(R.drawable.ic_alert_lms)
                .call(object : MCDialog.CallBack {
                    override fun confirm(d: Dialog?) {
                        d?.dismiss()
                    }
                    override fun cancel() {
                    }
                })
                .build()
        }catch (e: Exception){
            Crash.recordException(e)
        }
    }

    /**
     * Unlike the other builders, this one is not cancelable on outside touch. A null confirmName,
     * cancelName or iconResId is passed to the builder unchanged.
     */
    private fun showDialog(
        context: Context,
        title: String,
        msg: String,
        confirmName: String?,
        cancelName: String?,
        iconResId: Int?,
        callClick: Dialogs.CallClick?
    ) {
        try {
            MCDialog.Builder(context)
                .cancelableOnTouch(false)
                .setImageCustomRes(iconResId)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(confirmName)
                .setTextCancel(cancelName)
                .call(
                    object : MCDialog.CallBack {
                        override fun cancel() {
                            callClick?.onClickCancel()
                        }

                        // Dismisses before notifying the caller; when callClick is null, the
                        // callback is simply skipped.
                        override fun confirm(d: Dialog?) {
                            d?.dismiss()
                            callClick?.onClickConfirm()
                        }
                    })
                .build()
        }catch (e: Exception){
            Crash.recordException(e)
        }
    }
}
