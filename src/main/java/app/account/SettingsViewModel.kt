/*
 * Loads two values for a settings screen: the display name of the current language and whether
 * notifications are on. Each load method starts a coroutine in viewModelScope and calls one use
 * case. It turns the use case's ExecutionResult into a value and sets it on a private holder. The
 * read-only getters return the same holder objects. The two loads share no state and can run in
 * any order.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val translationsManager: TranslationsManager,
    private val getLanguages: GetLanguages,
    private val getNotificationConfig: GetNotificationConfig,
) : ScopedViewModel() {

    private val currentLanguageState = MutableLiveData<Resource<String>>()
    private val notificationEnabledState = SingleLiveEvent<Boolean>()

    val notificationEnabledData: SingleLiveEvent<Boolean>
        get() = notificationEnabledState

    val currentLanguageData: MutableLiveData<Resource<String>>
        get() = currentLanguageState


    /**
     * isForce is passed unchanged to getLanguages. On success the result is the nativeValue of the
     * language whose langCode equals the locale from translationsManager. An API error gives
     * Resource.Error with its modifiedResponse, and a network error gives Resource.Error with its
     * errorMessage.
     */
    fun getCurrentLanguage(isForce: Boolean = false) = viewModelScope.launch {
        currentLanguageState.setValue(
            when (val result = getLanguages(isForce)) {
                is ExecutionResult.Success -> {
                    val languages = result.data
                    val selectedLanguage =
                        languages.firstOrNull { it.langCode == translationsManager.getLocale() }
                    // If no language matches the locale, or the list is empty, the result is
                    // Completed with an empty string, not an error.
                    Resource.Completed(selectedLanguage?.nativeValue ?: "")
                }

                is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
            }
        )
    }

    /**
     * API and network errors both report false, so the screen cannot tell a failed load from a
     * config with no transport.
     */
    fun loadNotificationConfig() = viewModelScope.launch {
        notificationEnabledState.setValue(
            when (val result = getNotificationConfig()) {
                is ExecutionResult.Success -> result.data.hasNotificationTransport()
                is ExecutionResult.ApiError -> false
                is ExecutionResult.NetworkError -> false
            }
        )
    }

    /**
     * Returns true only when notifications is non-null and at least one entry has a non-null
     * transportType. For example, two entries that both have a null transportType give false.
     */
    private fun Preferences.hasNotificationTransport(): Boolean {
        // The property is copied into a local val so that the null check can smart-cast it for the
        // calls that follow.
        val notifications = notifications
        return notifications != null && notifications.isNotEmpty() &&
            notifications.any { it.transportType != null }
    }
}
