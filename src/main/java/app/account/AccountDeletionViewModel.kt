/*
 * Runs the account-deletion request in the view model's coroutine scope and publishes the outcome
 * as a Resource on LiveData that the screen observes. Success becomes Completed, and either
 * failure kind becomes Error with its message.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.interactor.RequestAccountDeletion
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class AccountDeletionViewModel(
    private val requestAccountDeletion: RequestAccountDeletion
) : ScopedViewModel() {

    private val result = MutableLiveData<Resource<Unit>>()
    /**
     * Hands out the mutable holder only as read-only LiveData, so observers cannot post results
     * themselves.
     */
    fun getResult(): LiveData<Resource<Unit>> = result

    /**
     * Returns the launched Job. Assigning result.value directly relies on viewModelScope running
     * on the main thread.
     */
    fun delete() = viewModelScope.launch{
        // The when is an expression, so it must cover every ExecutionResult case. A success
        // carries no data, so Unit is wrapped.
        result.value = when (val response = requestAccountDeletion()) {
            is ExecutionResult.Success -> Resource.Completed(Unit)
            is ExecutionResult.ApiError -> Resource.Error(response.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(response.errorMessage)
        }
    }

}
