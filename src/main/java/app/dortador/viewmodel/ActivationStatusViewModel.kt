/*
 * Loads the current user, resends an email and fetches navigation items, each in its own coroutine
 * on viewModelScope, and hands the results to observers. Every call reads an ExecutionResult the
 * same way: Success sets a LiveData value or fires an event, ApiError and NetworkError both write
 * their message to the shared errorLiveData, and any other result is dropped. Only start writes
 * the fetched user back through the user manager.
 */
package app.dortador.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.model.User
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class ActivationStatusViewModel(
    private val getMyDetails: GetMyDetailsUseCase,
    private val getMyDetailsRemote: GetMyDetailsRemote,
    private val resendEmail: ResendEmail,
    private val userManager: UserDataManager,
    private val getNavigationItems: GetNavigationItems
) : ScopedViewModel() {

    /**
     * Set by both the cached load and start, so whichever of the two finishes last decides the
     * value observers see.
     */
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    /**
     * All four calls write here, so an observer cannot tell from the value alone which call
     * failed.
     */
    val errorLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Fired with no payload on each successful resend.
     */
    val resendEmailEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Fired on a successful load, but the loaded navigation items themselves are not passed on.
     */
    val navigationEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Reads details through the non-remote use case and, unlike start, leaves the user manager
     * untouched.
     */
    fun getMyDetailsFromCache() = viewModelScope.launch {
        when (val myDetailsResponse = getMyDetails.execute()) {
            is ExecutionResult.Success -> userLiveData.value = myDetailsResponse.data
            is ExecutionResult.ApiError -> errorLiveData.value = myDetailsResponse.modifiedResponse
            is ExecutionResult.NetworkError -> errorLiveData.value = myDetailsResponse.errorMessage
            else -> Unit
        }
    }

    /**
     * Returns the launched Job, so a caller may cancel it, and this method shares its name with
     * the injected use case it calls.
     */
    fun getNavigationItems() = viewModelScope.launch {
        when (val response = getNavigationItems.invoke(true)) {
            is ExecutionResult.Success -> navigationEvent.call()
            is ExecutionResult.ApiError -> errorLiveData.value = response.modifiedResponse
            is ExecutionResult.NetworkError -> errorLiveData.value = response.errorMessage
            else -> Unit
        }
    }

    /**
     * Only success or failure matters here, because no data from the response is kept.
     */
    fun resendEmail() = viewModelScope.launch {
        when (val resendEmailResponse = resendEmail.execute()) {
            is ExecutionResult.Success -> resendEmailEvent.call()
            is ExecutionResult.ApiError -> errorLiveData.value = resendEmailResponse.modifiedResponse
            is ExecutionResult.NetworkError -> errorLiveData.value = resendEmailResponse.errorMessage
            else -> Unit
        }
    }

    fun start() = viewModelScope.launch {
        when (val myDetailsResponse = getMyDetailsRemote.execute()) {
            is ExecutionResult.Success -> {
                // Runs before the LiveData update, so anything reading the manager when observers
                // react already sees the new verification state.
                userManager.updateUserVerification(myDetailsResponse.data)
                userLiveData.value = myDetailsResponse.data
            }
            is ExecutionResult.ApiError -> errorLiveData.value = myDetailsResponse.modifiedResponse
            is ExecutionResult.NetworkError -> errorLiveData.value = myDetailsResponse.errorMessage
            else -> Unit
        }
    }
}
