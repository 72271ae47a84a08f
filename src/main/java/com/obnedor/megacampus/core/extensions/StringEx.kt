/*
 * Extension helpers that check and reformat user input and server strings: phone numbers, card
 * numbers, expiry dates, CVC codes, URLs, money amounts and timestamps. Each function stands
 * alone, with no shared state, and most reduce the input to digits with toDigit first. The date
 * helpers parse fixed server patterns with java.time and return a fallback value where the API
 * level is too low or parsing fails.
 */
package com.obnedor.megacampus.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.obnedor.megacampus.core.R
import com.obnedor.megacampus.core.utils.Crash
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * True only when exactly 11 digits remain after all non-digits are stripped, so "+7 (999)
 * 123-45-67" passes.
 */
public fun String.isValidPhone(): Boolean {
    val phone = toDigit()
    return !phone.isNullOrEmpty() && phone.length == 11
}

/**
 * Accepts any input with at least two digits once formatting characters are stripped.
 */
public fun String.isAddPhone(): Boolean {
    val phone = toDigit()
    return !phone.isNullOrEmpty() && phone.length > 1
}

/**
 * Returns the bare 11 digits, or an empty string for any other count.
 */
public fun String.phoneToDigit(): String {
    val phone = toDigit()
    if (phone.isNullOrEmpty() || phone.length != 11) return ""
    return phone
}

public fun String.toDigit(): String = replace("[^\\d]".toRegex(), "")

/**
 * Runs the Luhn check over the string as given. The first loop adds the digits in odd positions
 * counted from the right. The second doubles each digit in the even positions from the right and
 * subtracts 9 from any result above 9. For "18", 8 + (1·2) = 10, which passes.
 */
public fun String.isChecksumCardWithLuhnAlgorithm(): Boolean {
    val checksum = this
    var sum = 0

    for (i in checksum.indices.reversed() step 2) {
        sum += checksum[i] - '0'
    }

    for (i in checksum.length - 2 downTo 0 step 2) {
        val digit = (checksum[i] - '0') * 2
        sum += if (digit > 9) digit - 9 else digit
    }

    return sum % 10 == 0
}

/**
 * Expects "MM/YY": exactly five characters, a month below 13 in the first two, and two characters
 * after the separator. For example, "12/25" passes.
 */
public fun String.isDateCorrect(): Boolean {
    if (length == 5) {
        val month = substring(0, 2).toInt()
        val year = substring(3)
        if (month < 13 && year.length == 2) return true
    }
    return false
}

public fun String.isDateCorrectWhileEdit(): Boolean {
    // While the user is typing a single character, only 0 or 1 can start a valid month.
    if (length == 1) return toInt() < 2
    if (length in 1..5) {
        val month = substring(0, 2).toInt()
        if (month >= 13) return false
    }
    return true
}

public fun String.isCVCCorrect(): Boolean = if (length == 3) TextUtils.isDigitsOnly(this) else false


/**
 * If the input has more than six digits, the first six are replaced by the template. For example,
 * digits "123456789012" become "$template 789012". Shorter input comes back unchanged.
 */
public fun String.formatPan(template: String): String {
    return takeIf { it.toDigit().length > 6 }?.let { "$template ${it.toDigit().substring(6)}" } ?: this
}

public fun String.replaceDot(): String = replace(".", ",")

/**
 * Decodes the URL, then keeps only the part before the first "?".
 */
public fun String.queryClear(): String {
    return urlDecode().split("?").first()
}

/**
 * Decode the string encoded in UTF-8 format
 */
public fun String.urlDecode(): String = URLDecoder.decode(this, "UTF-8")

public fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

fun String.formatBalance(): String {
    val s = this.removeSuffix(" ₽")
        .replace(',','.')
    val formatSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }
    val df = DecimalFormat("#,###,##0.00", formatSymbols)
    val formatted = df.format(s.toDouble())

    // Pads to two decimals and then drops ",00" from whole amounts. For example, "1000" gives "1
    // 000 ₽" and "1234,5 ₽" gives "1 234,50 ₽".
    return formatted.replace(",00","") + " ₽"
}

/**
 * Groups digits with spaces, so 1234567 becomes "1 234 567".
 */
fun Int.formatNum(): String {
    val formatSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }
    val df = DecimalFormat("#,###,###", formatSymbols)
    return df.format(this)
}

@RequiresApi(Build.VERSION_CODES.O)
fun String.getDayMonth(): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val dateTime = LocalDateTime.parse(this, formatter)
    val day = dateTime.dayOfMonth
    val month = dateTime.month.getDisplayName(TextStyle.FULL, Locale("ru"))
    return "$day ${month.lowercase()}"
}

@RequiresApi(Build.VERSION_CODES.N)
fun String.getMonthPosition(): Int {
    var result = 13
    if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.O)) {
        val formatter2 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val dateTime2 = LocalDateTime.parse(this, formatter2)
        result = dateTime2.month.value
    }
    return result
}

/**
 * The clip gets an empty label, and nothing happens if the clipboard service is unavailable.
 */
fun String.copyToClipboard(context: Context) {
    val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    val clipData = ClipData.newPlainText("", this)
    clipboardManager?.setPrimaryClip(clipData)
}

fun String.getWeekdayTime(context: Context): String {
    return try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val dateTime = LocalDateTime.parse(this, formatter)
        val weekdays = context.resources.getStringArray(R.array.weekdays)
        // DayOfWeek runs from 1 (Monday) to 7, so subtracting 1 indexes a weekdays array that
        // starts with Monday.
        val weekday = weekdays[dateTime?.dayOfWeek?.value?.minus(1) ?: 0]
        // The first five characters of the LocalTime string give "HH:mm".
        val time = dateTime.toLocalTime().toString().substring(0, 5)
        "$weekday $time"
    } catch (noClassDefFound: NoClassDefFoundError) { "" }
    catch (throwable: Throwable) {  Crash.recordException(throwable) ; "" }
}

@OptIn(ExperimentalContracts::class)
public fun String?.ifNullOrEmpty(defaultValue: () -> String): String {
    contract {
        callsInPlace(defaultValue, InvocationKind.AT_MOST_ONCE)
    }
    return if (this.isNullOrEmpty()) defaultValue() else this
}

@RequiresApi(Build.VERSION_CODES.N)
fun String.formatDateToDots(): String {
    return try {
        if (Build.VERSION.SDK_INT >= 26) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val dt = LocalDateTime.parse(this, formatter)
            dt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        }
        else "-"
    } catch (throwable: Throwable) {
        Crash.recordException(throwable)
        "-"
    }
}
