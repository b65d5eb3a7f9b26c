/*
 * Models a screen state that is either idle, holding a fetched User, or holding a nullable error
 * message.
 */
package app.dortador.viewmodel

import com.evrinex.core.user.model.User

sealed class ActivationStatus {
    object Idle : ActivationStatus()
    data class UserFetched(val currentUser: User) : ActivationStatus()
    data class Error(val error: String?) : ActivationStatus()
}
