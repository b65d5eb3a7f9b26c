/*
 * Drives a screen where the user accepts rules, reporting outcomes through uiState and signalling
 * navigation through navigationEvents. dortaDor calls the sign-up interactor, then starts the
 * e-mail consent call and marks the current user as having agreed. fetchCurrentUser publishes the
 * current user, first reloading configuration when the user's language differs from the device
 * locale. loadNavigationItems fires navigationEvents on success. Every API or network failure from
 * these calls is published as ActivationStatus.Error on the same uiState.
 */
package app.dortador.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.user.model.User
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

/**
 * Tracks state of the accept rules screen and publishes it
 * as [uiState] & [navigationEvents]
 */
class DortaDorViewModel(
    private val interactors: SignUpInteractors,
    private val userManager: UserDataManager,
    private val getNavigationItems: GetNavigationItems,
    private val getConfiguration: GetConfigurationUseCase,
) : ScopedViewModel() {

    /**
     * Sent as the consent flag to collectEmailConsent, so it must be set before dortaDor is
     * called; it is separate from the user's own isRulesAgreed, which is set true on every
     * success.
     */
    var isRulesAgreed: Boolean = false

    /**
     * An observable container of the current UI state
     */
    val uiState = SingleLiveEvent<ActivationStatus>()

    /**
     * Emits once the navigation items have been loaded
     */
    val navigationEvents = SingleLiveEvent<Unit>()

    /**
     * Accepts the rules for the current user and then submits the e-mail consent
     */
    fun dortaDor() = viewModelScope.launch {
        // The when yields exactly one status per call: Idle, or an Error from the missing user,
        // the API message or the network message.
        uiState.setValue(
            when (val result = interactors.dortaDor()) {
                is ExecutionResult.Success -> {
                    // Launched as its own coroutine and not awaited, so Idle below can be
                    // published first and a later consent failure then replaces it in uiState.
                    collectConsent(isRulesAgreed)
                    val user = userManager.currentUser
                    // The flag is set on the current user object before it is passed to
                    // updateUserVerification.
                    user?.isRulesAgreed = true
                    user?.let {
                        userManager.updateUserVerification(it)
                        ActivationStatus.Idle
                    } ?: ActivationStatus.Error("Oops, something went wrong")
                }
                is ExecutionResult.ApiError -> ActivationStatus.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ActivationStatus.Error(result.errorMessage)
            }
        )
    }

    /**
     * Publishes the current user, reloading the configuration first when the user's language
     * differs from the device locale; an error is published if there is no current user
     */
    fun fetchCurrentUser() = viewModelScope.launch {
        userManager.currentUser?.let {
            // A null languageCode also counts as different here unless the locale is null too, so
            // it leads to a reload with "en".
            if (it.languageCode != TranslationsUtil.getDeviceLocale()) {
                reloadConfiguration(it)
            } else {
                uiState.setValue(
                    ActivationStatus.UserFetched(
                        it
                    )
                )
            }
        }
            ?: uiState.setValue(ActivationStatus.Error("Oops, something went wrong"))
    }

    /**
     * Loads tab navigation items
     */
    fun loadNavigationItems() = viewModelScope.launch {
        // Success only fires navigationEvents and never touches uiState, so observers of uiState
        // see only failures from this call.
        when (val result = getNavigationItems.invoke(true)) {
            is ExecutionResult.Success -> {
                navigationEvents.call()
            }
            is ExecutionResult.ApiError -> {
                uiState.setValue(ActivationStatus.Error(result.modifiedResponse))
            }
            is ExecutionResult.NetworkError -> {
                uiState.setValue(ActivationStatus.Error(result.errorMessage))
            }
        }
    }

    private fun collectConsent(consent: Boolean) = viewModelScope.launch {
        when (val result = interactors.collectEmailConsent.invoke(consent)) {
            is ExecutionResult.Success -> {
            }
            is ExecutionResult.ApiError -> {
                uiState.setValue(ActivationStatus.Error(result.modifiedResponse))
            }
            is ExecutionResult.NetworkError -> {
                uiState.setValue(ActivationStatus.Error(result.errorMessage))
            }
        }
    }

    private fun reloadConfiguration(user: User) = viewModelScope.launch {
        // For example, a user with languageCode "de" on an "en" device reloads with "de", and a
        // null code falls back to "en".
        val languageCode = user.languageCode ?: "en"

        // UserFetched is published only after the configuration call succeeds, so the screen gets
        // the user once the matching configuration has been loaded.
        uiState.setValue(
            when (val result = getConfiguration.execute(languageCode, true)) {
                is ExecutionResult.Success -> {
                    ActivationStatus.UserFetched(user)
                }
                is ExecutionResult.ApiError -> {
                    ActivationStatus.Error(result.modifiedResponse)
                }
                is ExecutionResult.NetworkError -> {
                    ActivationStatus.Error(result.errorMessage)
                }
            }
        )
    }
}
