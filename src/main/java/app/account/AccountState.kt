/*
 * A closed set of account screen states: idle, a bound identity, an error with an optional
 * message, or a received list of identities.
 */
package app.account

import com.evrinex.core.identity.refactor.model.Identity

sealed class AccountState {
    object Idle : AccountState()
    data class BindSuccess(val identity: Identity) : AccountState()
    data class Error(val message: String?) : AccountState()
    data class IdentityReceived(val identity: List<Identity>) : AccountState()
}
