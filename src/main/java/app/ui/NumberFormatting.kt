/*
 * Formats numbers in US style with a space as the grouping separator, and counts the decimal
 * places a Float prints with. The JvmName wrapper lets callers use the formatter as a plain
 * function.
 */
package app.ui

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun Number.formatWithSpaces(): String = (NumberFormat.getInstance(Locale.US) as DecimalFormat).run {
    this.decimalFormatSymbols = this.decimalFormatSymbols.apply {
        this.groupingSeparator = ' '
    }
    this.format(this@formatWithSpaces)
}

fun Float.decimalPlaces(): Int {
    if(this == 0f) return 0
    // 2.50f prints as 2.5, which gives scale 1. 1200f prints as 1200.0, which strips to 1.2E+3
    // with scale -3.
    val bigDecimal = BigDecimal(this.toString()).stripTrailingZeros()
    return bigDecimal.scale()
}

@JvmName("formatWithSpacesOf")
fun formatWithSpaces(number: Number): String = number.formatWithSpaces()
