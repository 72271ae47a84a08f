/*
 * Extensions that set a view's margins, converting each side to pixels and writing it back into
 * the view's MarginLayoutParams. Sides can come from dimen or theme-attribute resource ids,
 * resolved by findResourceDimenValue, or from dp numbers. The setters differ in what a missing or
 * unresolved side becomes: zero in setMargin, and the current margin in the update variants.
 */
@file:JvmName("MarginKt")

package com.obnedor.megacampus.core.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyRes
import androidx.annotation.Px

fun View.setMargin(margin: Margin) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        val bottomValue = context.findResourceDimenValue(margin.bottom) ?: 0
        val leftValue = context.findResourceDimenValue(margin.left) ?: 0
        val topValue = context.findResourceDimenValue(margin.top) ?: 0
        val rightValue = context.findResourceDimenValue(margin.right) ?: 0

        setMargins(leftValue, topValue, rightValue, bottomValue)

        // Assigning the params back to the view makes it request a new layout, so the new margins
        // take effect.
        layoutParams = this
    }
}

/**
 * A null or unresolved side keeps its current margin, so Margin with only top set changes only the
 * top.
 */
fun View.updateMargin(margin: Margin) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        val bottomValue = context.findResourceDimenValue(margin.bottom) ?: bottomMargin
        val leftValue = context.findResourceDimenValue(margin.left) ?: leftMargin
        val topValue = context.findResourceDimenValue(margin.top) ?: topMargin
        val rightValue = context.findResourceDimenValue(margin.right) ?: rightMargin

        setMargins(leftValue, topValue, rightValue, bottomValue)

        layoutParams = this
    }
}

fun View.updateMarginByValues(margin: MarginInDp) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Uses the system density: 8 at density 2.0 gives 16 px.
        val bottomValue = margin.bottom?.dp ?: this.bottomMargin
        val leftValue = margin.left?.dp ?: this.leftMargin
        val topValue = margin.top?.dp ?: this.topMargin
        val rightValue = margin.right?.dp ?: this.rightMargin

        setMargins(leftValue, topValue, rightValue, bottomValue)

        layoutParams = this
    }
}

private const val RESOURCE_TYPE_DIMEN = "dimen"
private const val RESOURCE_TYPE_ATTR = "attr"

@Px
@SuppressLint("DiscouragedApi")
fun Context.findResourceDimenValue(@AnyRes valueRes: Int?): Int? {
    return if (valueRes == null) {
        null
    } else {
        // An id that is not a known resource makes getResourceTypeName throw.
        when (resources.getResourceTypeName(valueRes)) {
            RESOURCE_TYPE_DIMEN -> {
                resources.getDimensionPixelSize(valueRes)
            }
            RESOURCE_TYPE_ATTR -> {
                val typedValue = TypedValue()
                // Follows attribute references and returns false when the theme lacks the
                // attribute, which gives null.
                if (theme.resolveAttribute(valueRes, typedValue, true)) {

                    // Decodes the packed dimension in data, so the attribute must hold a
                    // dimension.
                    TypedValue.complexToDimensionPixelSize(
                        typedValue.data,
                        resources.displayMetrics
                    )
                } else {
                    null
                }
            }
            else -> {
                // Other resource types give null, so callers fall back to zero or the current
                // margin.
                null
            }
        }
    }
}

// Multiplies the value by the system display density.
val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// Multiplies the value by the context's display density.
fun Int.dp(context: Context): Int =
    (this.toFloat() * context.resources.displayMetrics.density).toInt()
