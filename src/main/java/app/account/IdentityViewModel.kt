/*
 * Runs Google identity bind, list and unbind requests and publishes each outcome as an
 * AccountState. Each public method launches a coroutine in viewModelScope, awaits its use case,
 * and maps the ExecutionResult to a state. Success maps to an operation-specific state, while
 * ApiError and NetworkError both become Error. All three methods write the same identityResult, so
 * whichever call finishes last overwrites the others. Observers therefore cannot tell which
 * operation produced an Error.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import com.evrinex.core.identity.refactor.usecase.UnbindGoogleIdentity
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class IdentityViewModel(
    private val getIdentities: GetIdentities,
    private val bindGoogleIdentity: BindGoogleIdentity,
    private val unbindGoogleIdentity: UnbindGoogleIdentity
) : ScopedViewModel() {

    /**
     * Single shared output for all three operations; it holds no value until the first call
     * completes.
     */
    val identityResult = MutableLiveData<AccountState>()

    /**
     * Returns the launched Job; a successful bind carries the use case's data in BindSuccess.
     */
    fun bindIdentity(identity: BindIdentity) = viewModelScope.launch {
        identityResult.value = when (val result = bindGoogleIdentity(identity)) {
            is ExecutionResult.Success -> AccountState.BindSuccess(result.data)
            is ExecutionResult.ApiError -> AccountState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> AccountState.Error(result.errorMessage)
        }
    }

    fun loadIdentities() = viewModelScope.launch {
        identityResult.value = when (val result = getIdentities()) {
            is ExecutionResult.Success -> AccountState.IdentityReceived(result.data)
            is ExecutionResult.ApiError -> AccountState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> AccountState.Error(result.errorMessage)
        }
    }

    fun unbindIdentity(identityId: Int) = viewModelScope.launch {
        // Success carries no data here and resets the state to Idle, so the identity list is not
        // refreshed by this call.
        identityResult.value = when (val result = unbindGoogleIdentity(identityId)) {
            is ExecutionResult.Success -> AccountState.Idle
            is ExecutionResult.ApiError -> AccountState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> AccountState.Error(result.errorMessage)
        }
    }
}
