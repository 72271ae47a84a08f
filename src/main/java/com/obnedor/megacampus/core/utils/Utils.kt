/*
 * String helpers for UUIDs, link spans and character checks.
 */
package com.obnedor.megacampus.core.utils

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import java.util.UUID

object Utils {

    /** The same id as a random-style (version 4) UUID: version and variant bits set, the rest kept. */
    fun onUUID3toUUID4(uuid: String): String {
        val source = UUID.fromString(uuid)
        // Clears bits 12–15 of the high half and writes 4 there, so a 3 as the first digit of the
        // third group becomes 4.
        val msb = (source.mostSignificantBits and 0xF000L.inv()) or 0x4000L
        // Sets the top two bits of the low half to binary 10, the standard variant.
        val lsb = (source.leastSignificantBits and (0x3L shl 62).inv()) or (0x2L shl 62)
        return UUID(msb, lsb).toString()
    }

    fun removeUnderlines(text: Spannable): CharSequence {
        // Each link span is replaced by one with the same URL and range that draws without an
        // underline; the passed spannable itself is changed.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, 0)
        }
        return text
    }

    fun getNumberOfLowerCaseChars(text: String): Int = text.count { it.isLowerCase() }

    /**
     * An empty string counts as ASCII.
     */
    fun isASCII(text: String): Boolean = text.all { it.code < 128 }
}
