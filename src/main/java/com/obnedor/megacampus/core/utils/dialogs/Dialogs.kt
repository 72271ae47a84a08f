/*
 * Wraps MCDialog.Builder in one-call helpers for a plain notice, a single action or a
 * confirm/cancel choice. Each helper sets texts and an optional image, attaches an
 * MCDialog.CallBack that forwards button clicks, and calls build(), which shows the dialog at
 * once. Any exception thrown while building or showing goes to Crash.recordException, so the
 * caller gets no error and simply sees no dialog.
 */
package com.obnedor.megacampus.core.utils.dialogs

import android.app.Dialog
import android.content.Context
import com.obnedor.megacampus.core.R
import com.obnedor.megacampus.core.extensions.ifNullOrEmpty
import com.obnedor.megacampus.core.utils.Crash

object Dialogs {
    fun showOKMessage(context: Context, title: String?, msg: String?, btnTitle: String? = null, iconRes: Int?=null) {
        try {
            // No cancel text is set, so MCDialog hides the cancel button and only confirm appears;
            // a null or empty btnTitle falls back to the R.string.btn_ok text.
            MCDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(btnTitle.ifNullOrEmpty { context.getString(R.string.btn_ok) })
                .setImageCustomRes(iconRes)
                .call(object : MCDialog.CallBack {
                    override fun cancel() {
                    }

                    override fun confirm(d: Dialog?) {
                        d?.dismiss()
                    }
                }).build()
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    fun showOKMessageWithAction(
        context: Context,
        title: String?,
        msg: String? = "",
        btnTitle: String? = null,
        btnCancelTitle: String? = null,
        iconRes: Int? = null,
        isCancelable: Boolean = true,
        r: Runnable
    ) {
        try {
            // There is no default label here: a null title becomes an empty string, and MCDialog
            // hides any button with empty text, so passing both as null shows no button.
            MCDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(btnTitle ?: "")
                .setTextCancel(btnCancelTitle ?: "")
                .setImageCustomRes(iconRes)
                .call(object : MCDialog.CallBack {
                    override fun cancel() {
                        // MCDialog has already dismissed the dialog before calling cancel, so
                        // either button runs r once and closes the dialog; closing it by an
                        // outside tap runs neither callback, so r does not run.
                        r.run()
                    }
                    override fun confirm(d: Dialog?) {
                        r.run()
                        d?.dismiss()
                    }

                }).cancelableOnTouch(isCancelable)
                .build()
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    fun action(
        context: Context,
        title: String?,
        msg: String?,
        confirmName: String?,
        cancelName: String?,
        callClick: CallClick
    ) {
        try {
            MCDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(confirmName)
                .setTextCancel(cancelName)
                .call(object : MCDialog.CallBack {
                    override fun cancel() {
                        callClick.onClickCancel()
                    }

                    override fun confirm(d: Dialog?) {
                        // The dialog is closed before onClickConfirm runs, and MCDialog closes it
                        // on cancel as well, so a CallClick never has to dismiss it.
                        d?.dismiss()
                        callClick.onClickConfirm()
                    }
                }).build()
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    fun customImage(
        context: Context,
        title: String?,
        msg: String?,
        confirmName: String?,
        cancelName: String?,
        resId: Int,
        callClick: CallClick,
        cancelableOnTouch: Boolean = true,
    ) {
        try {
            // This is the same flow as action, plus a required image resource and the choice of
            // closing on an outside tap, which reaches neither CallClick method.
            MCDialog.Builder(context)
                .cancelableOnTouch(cancelableOnTouch)
                .setImageCustomRes(resId)
                .setTitle(title)
                .setMessage(msg)
                .setTextConfirm(confirmName)
                .setTextCancel(cancelName)
                .call(object : MCDialog.CallBack {
                    override fun cancel() {
                        callClick.onClickCancel()
                    }

                    override fun confirm(d: Dialog?) {
                        d?.dismiss()
                        callClick.onClickConfirm()
                    }
                }).build()
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    /**
     * Receives the button clicks from action and customImage; when either method runs, the dialog
     * is already dismissed.
     */
    interface CallClick {
        fun onClickConfirm()
        fun onClickCancel()
    }

}
