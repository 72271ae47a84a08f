package com.obnedor.megacampus.core.extensions

import android.content.Context
import android.view.View

fun View?.click(block: (View) -> Unit) {
    this?.setOnClickListener { block(it) }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun android.widget.TextView.removeLinksUnderline() {
    val spannable = android.text.SpannableString(text)
    text = com.obnedor.megacampus.core.utils.Utils.removeUnderlines(spannable)
}

/** Runs [block] when the keyboard's action (done, go, send) is pressed in this field. */
fun android.widget.EditText.submit(block: () -> Unit) = setOnEditorActionListener { _, _, _ ->
    block()
    false
}

/** Call forms of [Int.drawable] and [Int.color] with the resource id as first argument. */
fun drawable(id: Int, context: Context) = id.drawable(context)

fun color(id: Int, context: Context) = id.color(context)

/** Call form of [String.htmlToSpanned] with the HTML as argument. */
fun htmlToSpanned(html: String) = html.htmlToSpanned()
