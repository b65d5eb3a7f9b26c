/*
 * Turns a style string into one of twelve styles: four families (secondary, warning, success,
 * error), each with variants 1 to 3. Each style then yields three colours through getColor,
 * getLightColor and getMainColor. Most colours come from a nullable Parameters entry, passed with
 * a colour resource id as the default, and a few slots are fixed white. Callers may pass null
 * Parameters, in which case every entry handed on is null.
 */
package app.contacts.presentation

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources.R
import com.evrinex.core.config.model.Parameter
import com.evrinex.core.config.model.Parameters
import app.ui2.resolveColor

/**
 * value holds the style string as it arrives from data; each one equals the lowercased constant
 * name.
 */
enum class ContactStyle(private val value: String) {
    SECONDARY_1("secondary_1"),
    SECONDARY_2("secondary_2"),
    SECONDARY_3("secondary_3"),

    WARNING_1("warning_1"),
    WARNING_2("warning_2"),
    WARNING_3("warning_3"),

    SUCCESS_1("success_1"),
    SUCCESS_2("success_2"),
    SUCCESS_3("success_3"),

    ERROR_1("error_1"),
    ERROR_2("error_2"),
    ERROR_3("error_3");

    companion object ContactStyleFactory {

        /**
         * Linear, case-insensitive scan: "Error_3" gives ERROR_3, while null or an unmatched
         * string such as "error_4" gives null.
         */
        fun fromValue(value: String?): ContactStyle? {
            for (style in values()) {
                if (style.value.equals(value, ignoreCase = true)) {
                    return style
                }
            }
            return null
        }
    }

    /**
     * Calls the imported extension on the nullable Parameter, not this member, because the
     * explicit receiver is a Parameter; the resource id serves as its default.
     */
    private fun resolveColor(context: Context, color: Parameter<String>?, defaultColor: Int): Int {
        return color.resolveColor(context, defaultColor)
    }

    fun getColor(context: Context, parameters: Parameters?): Int {
        // Each when here lists every constant with no else branch, so a new style fails to compile
        // until all three colour methods handle it.
        return when (this) {
            // Variant 1 styles are white here and carry their strong colour in getMainColor
            // instead.
            SECONDARY_1, WARNING_1, SUCCESS_1, ERROR_1 -> ContextCompat.getColor(context, R.color.white)

            SECONDARY_2 -> resolveColor(context, parameters?.colorSecondaryP100, R.color.secondary100)
            SECONDARY_3 -> resolveColor(context, parameters?.colorSecondaryP600, R.color.secondary600)

            WARNING_2 -> resolveColor(context, parameters?.colorWarning100, R.color.warning100)
            WARNING_3 -> resolveColor(context, parameters?.colorWarning600, R.color.warning600)

            SUCCESS_2 -> resolveColor(context, parameters?.colorSuccess100, R.color.success100)
            SUCCESS_3 -> resolveColor(context, parameters?.colorSuccess600, R.color.success600)

            ERROR_2 -> resolveColor(context, parameters?.colorError100, R.color.error100)
            ERROR_3 -> resolveColor(context, parameters?.colorError600, R.color.error600)
        }
    }

    /**
     * Variants 2 and 3 return the same colour as getColor; only variant 1 differs, taking its 200
     * shade instead of white.
     */
    fun getLightColor(context: Context, parameters: Parameters?): Int {
        return when (this) {
            SECONDARY_1 -> resolveColor(context, parameters?.colorSecondaryP200, R.color.secondary200)
            WARNING_1 -> resolveColor(context, parameters?.colorWarning200, R.color.warning200)
            SUCCESS_1 -> resolveColor(context, parameters?.colorSuccess200, R.color.success200)
            ERROR_1 -> resolveColor(context, parameters?.colorError200, R.color.error200)

            SECONDARY_2 -> resolveColor(context, parameters?.colorSecondaryP100, R.color.secondary100)
            SECONDARY_3 -> resolveColor(context, parameters?.colorSecondaryP600, R.color.secondary600)

            WARNING_2 -> resolveColor(context, parameters?.colorWarning100, R.color.warning100)
            WARNING_3 -> resolveColor(context, parameters?.colorWarning600, R.color.warning600)

            SUCCESS_2 -> resolveColor(context, parameters?.colorSuccess100, R.color.success100)
            SUCCESS_3 -> resolveColor(context, parameters?.colorSuccess600, R.color.success600)

            ERROR_2 -> resolveColor(context, parameters?.colorError100, R.color.error100)
            ERROR_3 -> resolveColor(context, parameters?.colorError600, R.color.error600)
        }
    }

    /**
     * For example, WARNING_3 gives warning600 from getColor and getLightColor but white here,
     * while SECONDARY_3 uses on_secondary where the other families use white.
     */
    fun getMainColor(context: Context, parameters: Parameters?): Int {
        return when (this) {
            SECONDARY_1 -> resolveColor(context, parameters?.colorSecondary, R.color.secondary500)
            WARNING_1 -> resolveColor(context, parameters?.colorWarning, R.color.warning500)
            SUCCESS_1 -> resolveColor(context, parameters?.colorSuccess, R.color.success500)
            ERROR_1 -> resolveColor(context, parameters?.colorError, R.color.error500)

            SECONDARY_2 -> resolveColor(context, parameters?.colorSecondaryP600, R.color.secondary600)
            SECONDARY_3 -> resolveColor(context, parameters?.onSecondaryColor, R.color.on_secondary)

            WARNING_2 -> resolveColor(context, parameters?.colorWarning600, R.color.warning600)
            WARNING_3 -> ContextCompat.getColor(context, R.color.white)

            SUCCESS_2 -> resolveColor(context, parameters?.colorSuccess600, R.color.success600)
            SUCCESS_3 -> ContextCompat.getColor(context, R.color.white)

            ERROR_2 -> resolveColor(context, parameters?.colorError600, R.color.error600)
            ERROR_3 -> ContextCompat.getColor(context, R.color.white)
        }
    }
}
