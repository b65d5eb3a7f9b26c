/*
 * Results posted to the security LiveData: a validation failure, a changed or recovered password,
 * or an error message.
 */
package security

import com.evrinex.core.security.model.RecoverPasswordBody

sealed class SecurityState {
    data class ValidationError(val error: PasswordError) : SecurityState()
    object PasswordChanged : SecurityState()
    data class PasswordRecovered(val body: RecoverPasswordBody) : SecurityState()
    data class Error(val message: String?) : SecurityState()
}
