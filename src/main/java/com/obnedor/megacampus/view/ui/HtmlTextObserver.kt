/*
 * Observer that renders each new string into the text view as HTML with tappable links.
 */
package com.obnedor.megacampus.view.ui

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.lifecycle.Observer

class HtmlTextObserver<T>(val textView: TextView) : Observer<String> {

    override fun onChanged(text: String) {
        if (text != null) {
            textView.text = Html.fromHtml(text)
            // Without this movement method, taps on the parsed link spans would not open them.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.text = ""
        }
    }

}
