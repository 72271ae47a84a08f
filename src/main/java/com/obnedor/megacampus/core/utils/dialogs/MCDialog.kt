/*
 * Builds and shows a styled dialog: a Builder, which is itself the Android Dialog, collects texts,
 * an image, an optional custom view and a CallBack, and build() wraps it in an MCDialog whose init
 * block applies that setup and calls show(). With no custom layout id, the default mc_dialog
 * layout is used, and its window is sized to 80% of the screen width and given a transparent
 * background. Every dismissal and callback goes through the Builder, because MCDialog holds no
 * window of its own.
 */
package com.obnedor.megacampus.core.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obnedor.megacampus.core.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.utils.Utils

class MCDialog(builder: Builder) {
    private val builder: Builder
    private val customImageId: Int
    private val title: String?
    private val message: String?
    private val viewCustom: View?
    private val textCancel: String?
    private val textConfirm: String?
    private val callBack: CallBack?

    class Builder(context: Context) : Dialog(context) {
        // A value of 0 means no custom layout; any positive id replaces mc_dialog and skips the
        // setup of texts, image and buttons.
        var layoutId = 0
        // A value of 0 keeps the image view in its layout default state; only a positive resource
        // id is shown.
        var customImageId = 0
        var viewCustom: View? = null
        var textConfirm: String? = null
        var textCancel: String? = null
        var callBack: CallBack? = null

        fun cancelableOnTouch(isCancelableOnTouch: Boolean): Builder {
            this.setCanceledOnTouchOutside(isCancelableOnTouch)
            return this
        }

        fun cancelable(isCancelable: Boolean): Builder {
            this.setCancelable(isCancelable)
            return this
        }

        // Android requires window features to be requested before setContentView, so this must be
        // called before build().
        fun requestFeature(t: Int): Builder {
            this.requestWindowFeature(t)
            return this
        }

        // A null value leaves the previous id in place, so passing null never clears an image that
        // was already set.
        fun setImageCustomRes(customImageId: Int?): Builder {
            customImageId?.also {
                this.customImageId = it
            }
            return this
        }

        fun build(): MCDialog {
            return MCDialog(this)
        }

        fun call(cl: CallBack?): Builder {
            this.callBack = cl
            return this
        }

        fun setLayout(layoutInflate: Int): Builder {
            this.layoutId = layoutInflate
            return this
        }

        fun setTextConfirm(textConfirm: String?): Builder {
            this.textConfirm = textConfirm
            return this
        }

        fun setTextCancel(textCancel: String?): Builder {
            this.textCancel = textCancel
            return this
        }

        // This takes a String, so calls with a String pick this overload instead of Dialog's own
        // setTitle; the text is only stored here for MCDialog to read.
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setViewCustom(viewCustom: View?): Builder {
            this.viewCustom = viewCustom
            return this
        }

        var title: String? = null
        var message: String? = null


    }

    /**
     * The value is measured again on every read. Android R and later report the current window
     * bounds; older versions use the real metrics of the default display, or the system resources
     * if there is no display.
     */
    private val displaySize: Size
        get() {
            val displaySize: Size
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = builder.context.getSystemService(WindowManager::class.java)
                    .currentWindowMetrics
                displaySize = Size(
                    windowMetrics.bounds.width(),
                    windowMetrics.bounds.height()
                )
            } else {
                val display = builder.context.getSystemService(WindowManager::class.java)
                    .defaultDisplay
                @Suppress("DEPRECATION") val outMetrics = display?.let {
                    DisplayMetrics().also { outMetrics -> it.getRealMetrics(outMetrics) }
                } ?: Resources.getSystem().displayMetrics
                displaySize = Size(outMetrics.widthPixels, outMetrics.heightPixels)
            }
            return displaySize
        }

    private fun init(leftRightMargin: Float) {
        // The width is a fraction of the screen, for example 1080 px × 0.8 = 864 px, while the
        // height follows the content.
        builder.window?.setLayout(
            (displaySize.width * leftRightMargin).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The window background is cleared so that only the layout's own background is drawn.
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //------Custom IMAGE
        if (customImageId > 0) {
            builder.findViewById<ImageView>(R.id.custom_image).let {
                it.setImageResource(customImageId)
                it.visibility = View.VISIBLE
            }
        }
        //-----TITulo
        builder.findViewById<TextView>(R.id.title_text).let {
            // A null title removes the view, while an empty string keeps it visible with no text.
            title.let { t ->
                if (t == null) {
                    it.visibility = View.GONE
                } else {
                    it.text = t
                }
            }
        }
        //-----Message
        builder.findViewById<TextView>(R.id.content_text).let {
            // A blank message hides the view with INVISIBLE instead of GONE, so its space in the
            // layout is kept.
            if (message.isNullOrBlank()) {
                it.visibility = View.INVISIBLE
            } else {
                // The message is parsed as HTML, and LinkMovementMethod makes any links tappable;
                // the spans then pass through Utils.removeUnderlines.
                val sp: Spannable = SpannableString(message!!.htmlToSpanned())
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = Utils.removeUnderlines(sp)
            }
        }
        //-------Vista external
        viewCustom?.let { vCustom ->
            builder.findViewById<FrameLayout>(R.id.inflate_frame).let { layout ->
                layout.addView(vCustom)
                layout.visibility = View.VISIBLE
            }
        }
        //----Handle buttons
        val buttonCancel: Button? = builder.findViewById(R.id.btnCancel)
        // A button with null or empty text is hidden. This is how callers such as Dialogs show
        // only one button.
        buttonCancel!!.visibility =
            if (textCancel.isNullOrEmpty()) View.GONE else View.VISIBLE
        buttonCancel.text = textCancel ?: ""
        val buttonConfirm: Button? = builder.findViewById(R.id.btnConfirm)
        buttonConfirm!!.visibility =
            if (textConfirm.isNullOrEmpty()) View.GONE else View.VISIBLE
        buttonConfirm.text = textConfirm ?: ""
        //----Linteners
        buttonCancel.click {
            // The cancel button closes the dialog itself before notifying the callback; confirm
            // leaves closing to the callback, which receives the Builder as the Dialog.
            builder.dismiss()
            callBack?.cancel()
        }
        buttonConfirm.click {
            callBack?.confirm(builder)
        }
    }

    interface CallBack {
        fun confirm(d: Dialog?)
        fun cancel()
    }

    /**
     * The fields are copied before init() runs, because init() reads them and not the builder.
     */
    init {
        this.builder = builder
        customImageId = builder.customImageId
        title = builder.title
        message = builder.message
        viewCustom = builder.viewCustom
        textCancel = builder.textCancel
        textConfirm = builder.textConfirm
        callBack = builder.callBack
        // With a custom layout, only the title is applied; the message, image, view, buttons and
        // callback are kept in fields but are never bound to views.
        if (builder.layoutId > 0) {
            builder.setContentView(builder.layoutId)

            builder.findViewById<TextView>(R.id.title_text).apply {
                title?.also {
                    text = it
                }
            }
        } else {
            builder.setContentView(R.layout.mc_dialog)
            init(0.8f)
        }
        // The dialog is shown as soon as it is built, so every Builder setting must be made before
        // build().
        builder.show()
    }
}
