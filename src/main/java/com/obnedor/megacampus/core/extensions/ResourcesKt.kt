/*
 * Extension helpers turn resource IDs, asset names, HTML, Base64 strings and image URIs into
 * Android objects, format balances, and read and write typed SharedPreferences values. They also
 * cover API-level differences for package info and version codes. Each function stands alone: none
 * shares state or needs calls in a set order.
 */
@file:JvmName("ResourcesKt")

package com.obnedor.megacampus.core.extensions

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.util.Base64
import androidx.core.content.res.ResourcesCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import org.json.JSONObject

fun Int.color(context: Context) = ResourcesCompat.getColor(
    context.resources,
    this, context.theme
)

fun Int.drawable(context: Context): Drawable? = ResourcesCompat.getDrawable(
    context.resources,
    this, context.theme
)

fun String.assetText(context: Context): String {
    val stream = context.assets.open(this)
    // The buffer is sized from available() and filled by a single read, and the bytes are decoded
    // with the platform default charset.
    val buffer = ByteArray(stream.available())
    stream.read(buffer)
    stream.close()

    return String(buffer)
}

fun String.htmlToSpanned(): Spanned = Html.fromHtml(
        this,
        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
    )

fun String.toBmp(): Bitmap? {
    if (this.isEmpty()) return null
    // indexOf gives -1 when there is no comma, so the start becomes 0 and the whole string is
    // decoded. For "data:image/png;base64,AAAA", only the part after the comma is decoded.
    val comma = this.indexOf(',') + 1
    return Base64.decode(this.substring(comma), Base64.DEFAULT)
        .let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

fun Int.formattedBalance(): String {
    val formatter = DecimalFormat("#,###")
    // With a comma grouping separator, 1234567 formats as "1,234,567" and ends as "1 234 567 ₽".
    val formatted = formatter.format(this).replace(',', ' ')

    return "$formatted ₽"
}

fun Double.formattedBalance(): String {
    val symbols = DecimalFormatSymbols()
    symbols.groupingSeparator = ' '
    symbols.decimalSeparator = ','

    // Whole values such as 1500.0 print as "1 500". Other values keep two decimals, so 1500.5
    // prints "1 500,50". Unlike the Int version, no currency sign is added.
    val isInteger = (this % 1).equals(0.0)
    val pattern = if (isInteger) "#,###" else "#,##0.00"

    return DecimalFormat(pattern, symbols).format(this)
}

/**
 * All writes go through one editor, which is committed with apply(). A Set is accepted only when
 * every element is a String, and any other type throws ClassCastException.
 */
inline fun <reified T : Any> SharedPreferences.put(key: String, value: T) {
    edit().apply {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Set<*> -> if (value.all { it is String }) putStringSet(
                key,
                value as Set<String>
            ) else throw ClassCastException()
            else -> throw ClassCastException()
        }
    }.apply()
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T?): T? {
    // The branch is chosen from defaultValue, not T, so a null default throws
    // UnsupportedOperationException. Only the String branch can return null.
    return when (defaultValue) {
        is String -> getString(key, defaultValue) as T?
        is Int -> getInt(key, defaultValue) as T
        is Boolean -> getBoolean(key, defaultValue) as T
        is Float -> getFloat(key, defaultValue) as T
        is Long -> getLong(key, defaultValue) as T
        else -> throw UnsupportedOperationException(
            "Type ${T::class} is not supported yet"
        )
    }
}

fun Context.getBitmap(selectedPhotoUri: Uri): Bitmap {
    // Below API 28 the deprecated MediaStore call is used; from 28 on, ImageDecoder decodes the
    // URI.
    return if (Build.VERSION.SDK_INT < 28) {
        MediaStore.Images.Media.getBitmap(this.contentResolver, selectedPhotoUri)
    } else {
        val source = ImageDecoder.createSource(this.contentResolver, selectedPhotoUri)
        ImageDecoder.decodeBitmap(source)
    }
}

@Suppress("DEPRECATION")
fun PackageManager.packageInfo(packageName: String, flags: Int = 0): PackageInfo {
    // API 33 added the PackageInfoFlags overload, so there the flags are widened to Long.
    return if (Build.VERSION.SDK_INT >= 33) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}
@Suppress("DEPRECATION")
fun PackageInfo.getVersionCode(): Int {
    return if (Build.VERSION.SDK_INT >= 28) {
        // toInt() keeps only the low 32 bits of longVersionCode, dropping the major part.
        longVersionCode.toInt()
    } else {
        versionCode
    }
}

fun List<String>.firstOrEmpty(): String = firstOrNull() ?: ""

/**
 * Any exception from getInt, such as a missing key or a non-numeric value, becomes null.
 */
fun JSONObject.getIntOrNull(s: String) = runCatching { getInt(s) }.getOrNull()
