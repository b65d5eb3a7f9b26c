/*
 * Outcome of checking one input field: either Valid, or one of three Invalid cases carrying the
 * string resource id of its message.
 */
package app.taskunit

import com.yanbal.android.maya.pe.R

sealed class FieldError {
    object Valid : FieldError()

    sealed class Invalid(val errorMessageId: Int) : FieldError() {
        object RequiredField : Invalid(R.string.error_field_is_required)
        object InvalidEmail : Invalid(R.string.error_invalid_email)
        object InvalidInput : Invalid(R.string.msg_make_sure_data_is_valid)
    }
}
