/*
 * Why a password change is rejected locally, before any request.
 */
package security

enum class PasswordError {
    EMPTY_FIELD,
    WRONG_PASSWORDS
}
