/*
 * Checks a form field's entered value against the unit item it belongs to and returns
 * FieldError.Valid or an Invalid variant. validate picks a check by item kind. Report items first
 * go through a shared required-and-empty check, then a check chosen by report subtype. Quiz items
 * are always validated as a required checkbox list.
 */
package app.taskunit

import android.util.Patterns

import com.evrinex.core.task.refactor.model.config.form.Report

object FormValidator {

    fun validate(data: Any?, item: UnitItem) = when (item) {
        is UnitItem.ReportDetailsItem -> validateReport(data, item.report)
        is UnitItem.ReportFileDetailsItem -> validateReport(data, item.report)
        is UnitItem.QuizDetailsItem -> validateCheckboxList(data)
        UnitItem.EmptyItem -> FieldError.Valid
    }

    /**
     * For a required report, null or the empty string fails here before any subtype check runs, so
     * each subtype check only sees required data that is non-null and not "".
     */
    private fun validateReport(data: Any?, report: Report) = when {
        report.isRequired && (data == null || data == "") -> FieldError.Invalid.RequiredField
        else -> when (report) {
            is Report.CheckboxListReport -> validateCheckboxList(data, report.isRequired)
            is Report.CheckboxReport -> checkCheckbox(data, report.isRequired)
            is Report.EmailReport -> validateEmail(data, report.isRequired)
            is Report.LinkReport -> checkCheckbox(data, report.isRequired)
            is Report.UrlReport -> validateUrl(data, report.isRequired)
            else -> FieldError.Valid
        }
    }

    private fun checkCheckbox(data: Any?, isRequired: Boolean) = when {
        // Only the Boolean true passes when required: false, null or any non-Boolean value gives
        // RequiredField.
        isRequired && data != true -> FieldError.Invalid.RequiredField
        else -> FieldError.Valid
    }

    private fun validateCheckboxList(
        data: Any?,
        isRequired: Boolean = true
    ) = when {
        // A non-list or null gives a null isEmpty result, and null != false is true: null, "x" and
        // an empty list all fail, and listOf(1) passes.
        isRequired && (data as? List<*>)?.isEmpty() != false -> FieldError.Invalid.RequiredField
        else -> FieldError.Valid
    }

    private fun validateEmail(data: Any?, isRequired: Boolean): FieldError {
        // Any non-String value is treated as "", so it counts as blank.
        val value = data as? String ?: ""
        val matches = Patterns.EMAIL_ADDRESS.toRegex().matches(value)

        return when {
            // A blank value that is not required is Valid, even though matches is false for it.
            value.isBlank() && isRequired -> FieldError.Invalid.RequiredField
            value.isNotBlank() && !matches -> FieldError.Invalid.InvalidEmail
            else -> FieldError.Valid
        }
    }

    private fun validateUrl(data: Any?, isRequired: Boolean): FieldError {
        val value = data as? String ?: ""
        val matches = Patterns.WEB_URL.toRegex().matches(value)

        return when {
            // As with email, a mismatch is reported only for non-blank input, but as InvalidInput.
            value.isBlank() && isRequired -> FieldError.Invalid.RequiredField
            value.isNotBlank() && !matches -> FieldError.Invalid.InvalidInput
            else -> FieldError.Valid
        }
    }
}
