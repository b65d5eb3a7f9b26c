/*
 * Reads a color string from a configuration parameter and falls back to a color resource when it
 * cannot be used.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.evrinex.core.config.model.Parameter

fun Parameter<String>?.resolveColor(
    context: Context,
    defaultColor: Int,
): Int = this?.value?.let {
    // A null parameter, a null value, or a string that Color.parseColor rejects all lead to the
    // default, which is a color resource id, not a color value.
    runCatching { Color.parseColor(it) }.getOrNull()
} ?: ContextCompat.getColor(context, defaultColor)

@JvmName("resolveColorOf")
fun resolveColor(parameter: Parameter<String>?, context: Context, defaultColor: Int): Int =
    parameter.resolveColor(context, defaultColor)
