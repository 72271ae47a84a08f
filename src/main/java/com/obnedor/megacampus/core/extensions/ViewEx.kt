package com.obnedor.megacampus.core.extensions

import android.view.View

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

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
