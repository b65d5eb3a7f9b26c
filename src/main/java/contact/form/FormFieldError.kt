/*
 * Lists the field errors a ValidationError form state can report.
 */
package contact.form

enum class FormFieldError {
    FIRST_NAME_REQUIRED,
    BIRTHDAY_INVALID,
    PHONE_INVALID,
    EMAIL_INVALID
}
