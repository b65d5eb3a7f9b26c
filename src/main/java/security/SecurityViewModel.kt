/*
 * Handles password change and recovery for the UI. Input is checked locally, and the use cases run
 * in viewModelScope. Every outcome is written to the one state LiveData as a SecurityState, so
 * observers see only the latest result of whichever action finished last.
 */
package security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.model.NewPassword
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class SecurityViewModel(
    private val recoverPassword: RecoverPassword,
    private val changePassword: ChangePassword,
) : ScopedViewModel() {
    val state = MutableLiveData<SecurityState>()

    fun submitPasswordChange(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Checks run in order, so an empty old password wins over a mismatch. The new password
        // itself is never checked for emptiness: ("a", "", "") passes and is sent.
        when {
            oldPassword.isEmpty() -> state.value = SecurityState.ValidationError(PasswordError.EMPTY_FIELD)
            newPassword != confirmPassword -> state.value = SecurityState.ValidationError(PasswordError.WRONG_PASSWORDS)
            else -> launchChangePassword(ChangePasswordBody(oldPassword, NewPassword(newPassword, confirmPassword)))
        }
    }

    fun launchChangePassword(body: ChangePasswordBody) = viewModelScope.launch {
        // Assigning value directly depends on viewModelScope running on the main thread. Both
        // error kinds collapse into SecurityState.Error.
        state.value = when (val result = changePassword(body)) {
            is ExecutionResult.Success -> SecurityState.PasswordChanged
            is ExecutionResult.ApiError -> SecurityState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> SecurityState.Error(result.errorMessage)
        }
    }

    fun launchRecoverPassword(locale: String, body: RecoverPasswordBody) = viewModelScope.launch {
        // Unlike the change call, recovery goes through execute and also needs a locale.
        state.value = when (val result = recoverPassword.execute(locale, body)) {
            is ExecutionResult.Success -> SecurityState.PasswordRecovered(result.data)
            is ExecutionResult.ApiError -> SecurityState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> SecurityState.Error(result.errorMessage)
        }
    }
}
