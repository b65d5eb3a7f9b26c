/*
 * Fetches notification preferences and publishes the transport types they contain through
 * typesLiveData. Both failure kinds publish an empty list, so observers see the same result as a
 * load with no types.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.settings.model.Type
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val getNotificationConfigUseCase: GetNotificationConfig,
) : ScopedViewModel() {

    val typesLiveData = MutableLiveData<List<Type>>()
    private var preferences: Preferences? = null

    fun loadPreferences(): Job = viewModelScope.launch {
        typesLiveData.value = when (val result = getNotificationConfigUseCase()) {
            is ExecutionResult.Success -> extractTypes(result.data)
            is ExecutionResult.ApiError -> emptyList()
            is ExecutionResult.NetworkError -> emptyList()
        }
    }

    private fun extractTypes(preferences: Preferences?): List<Type> {
        this.preferences = preferences
        // Transport entries without a type are dropped, and null preferences give an empty list.
        return preferences?.notifications?.mapNotNull { notification ->
            notification.transportType?.type
        } ?: emptyList()
    }
}
