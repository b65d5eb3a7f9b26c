/*
 * Sign-up flow states: idle, loaded configuration items, completion with its user, items that
 * failed validation, or an error message with an optional error response.
 */
package app.signup.state

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.user.model.User

sealed class SignUpState {

    object Idle : SignUpState()

    data class ConfigFetched(val items: List<SignUpItem>) : SignUpState()
    data class SignUpCompleted(val user: User) : SignUpState()

    data class InvalidData(val items: List<SignUpItem>) : SignUpState()

    data class Error(val message: String, val error: ErrorResponse? = null) : SignUpState()
}
