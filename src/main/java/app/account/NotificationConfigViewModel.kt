/*
 * Loads notification preferences, keeps the fetched Preferences object as shared mutable state,
 * and turns the entries for the selected transport type into a flat list of header, category and
 * preference items published through preferencesLiveData. setSelectedType should be called before
 * loadPreferences, because the selected type decides which notification entry is shown. The edit
 * methods change the stored Preferences in place and then send the whole object back through
 * updatePreferences. Only a failed save replaces the displayed state.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.notifications.NotificationItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.core.settings.model.Preferences
import com.evrinex.core.settings.model.Type
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.core.settings.usecase.UpdateNotificationConfig
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationConfigViewModel(
    private val getNotificationConfigUseCase: GetNotificationConfig,
    private val updateNotificationConfigUseCase: UpdateNotificationConfig
) : ScopedViewModel() {

    /**
     * Emits ConfigReceived after a load, ConfigUpdated after a consent toggle, and Error when
     * loading or saving fails.
     */
    val preferencesLiveData: MutableLiveData<ConfigState> = MutableLiveData()
    /**
     * Replaced by loadData on every successful load, even with null; both edit methods mutate this
     * same instance before saving it.
     */
    private var preferences: Preferences? = null
    private var selectedType: Type? = null

    fun loadPreferences(): Job = viewModelScope.launch {
        preferencesLiveData.value = when (val result = getNotificationConfigUseCase()) {
            is ExecutionResult.Success -> mapPreferencesToState(result.data)
            is ExecutionResult.ApiError -> ConfigState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> ConfigState.Error(result.errorMessage)
        }
    }

    fun getPreferences(): Preferences? {
        return preferences
    }

    fun setSelectedType(type: Type?) {
        selectedType = type
    }

    fun setAllUserConsent(userConsent: Boolean) {
        // Uses only the first entry whose transport type matches; with no match or nothing loaded,
        // the let below is skipped and nothing is saved.
        val notification = preferences?.notifications?.find { notification ->
            notification.transportType?.type == selectedType
        }
        notification?.notificationConfig?.toMutableList()?.let { notificationConfigItems ->
            val notificationItems = notificationConfigItems.map { notificationConfigItem ->
                NotificationItem.Preference(
                    isVisible = userConsent,
                    notificationConfigItem = notificationConfigItem
                )
            }
            // Written onto the shared Preferences so that the following save carries the new
            // consent value.
            notification?.transportType?.userConsent = userConsent
            preferencesLiveData.value =
                ConfigState.ConfigUpdated(addCategoryHeaders(notificationItems, userConsent))
            updatePreferences()
        }
    }

    fun updateNotificationItem(notificationConfigItem: NotificationConfigItem) {
        // Rebuilds the matching transport's config list, substituting the edited item wherever the
        // notification type strings match and keeping every other entry.
        val configItems = mutableListOf<NotificationConfigItem>()
        preferences?.notifications?.forEach { notification ->
            if (notification.transportType?.type == selectedType) {
                notification.notificationConfig?.forEach { notificationConfig ->
                    val typeString = notificationConfigItem.notificationType?.type
                    val typeValue = notificationConfig.notificationType?.type
                    // Kotlin's nullable equals treats two nulls as equal, so an edited item with
                    // no type replaces every entry that also has no type.
                    if (typeString.equals(typeValue)) {
                        configItems.add(notificationConfigItem)
                    } else {
                        configItems.add(notificationConfig)
                    }
                }
                notification.notificationConfig = configItems
            }
        }
        // Saves even when nothing matched; a successful save emits nothing, so the screen keeps
        // whatever it already shows.
        updatePreferences()
    }

    /**
     * Puts a Category before the first item and at each categoryType change, then prepends a
     * Header. For A1, A2, B1 this gives Header, Cat(A), A1, A2, Cat(B), B1.
     */
    private fun addCategoryHeaders(
        notificationItems: List<NotificationItem>,
        visible: Boolean
    ): List<NotificationItem> {
        val mutableNotificationItems = notificationItems.toMutableList()
        // The list grows while headers are inserted, so its size is read on every pass
        var index = 0
        // With an empty input the loop never runs and the result is just the Header.
        while (index < mutableNotificationItems.size) {
            if (index > 0) {
                val notificationItem = mutableNotificationItems[index]
                val previousItem = mutableNotificationItems[index - 1]
                if (notificationItem !is NotificationItem.Category &&
                    previousItem !is NotificationItem.Category &&
                    (notificationItem as NotificationItem.Preference).notificationConfigItem.categoryType !=
                    (previousItem as NotificationItem.Preference).notificationConfigItem.categoryType
                ) {
                    mutableNotificationItems.add(
                        index,
                        NotificationItem.Category(
                            isVisible = visible,
                            title = notificationItem.notificationConfigItem.categoryTitle.orEmpty()
                        )
                    )
                }
            } else {
                // Nothing has been inserted yet, so first() is the original first item; the cast
                // requires the input to hold only Preference items.
                mutableNotificationItems.add(
                    0,
                    NotificationItem.Category(
                        isVisible = visible,
                        title = (mutableNotificationItems.first() as NotificationItem.Preference)
                            .notificationConfigItem.categoryTitle.orEmpty()
                    )
                )
            }
            // After an insert, this step lands on the item that was pushed right, which now
            // follows its Category and is skipped on the next pass.
            index++
        }
        mutableNotificationItems.add(0, NotificationItem.Header(isEnabled = visible))
        return mutableNotificationItems
    }

    /**
     * A null list (nothing loaded, no matching type, or no config) becomes a generic Error.
     */
    private fun mapPreferencesToState(preferences: Preferences?): ConfigState =
        loadData(preferences)?.let { ConfigState.ConfigReceived(it) }
            ?: ConfigState.Error("Oops, something went wrong")

    private fun loadData(preferences: Preferences?): List<NotificationItem>? {
        this.preferences = preferences
        val notification = preferences?.notifications?.find { notification ->
            notification.transportType?.type == selectedType
        }
        // Missing consent counts as false, so every item and header is built hidden.
        val userConsent = notification?.transportType?.userConsent ?: false
        return notification?.notificationConfig?.map { notificationConfigItem ->
            NotificationItem.Preference(
                isVisible = userConsent,
                notificationConfigItem = notificationConfigItem
            )
        }?.let {
            addCategoryHeaders(it, userConsent)
        }
    }

    fun updatePreferences(): Job = viewModelScope.launch {
        // Does nothing until preferences are loaded; on success the early return leaves the
        // LiveData unchanged.
        preferences?.let { nonNullPreferences ->
            preferencesLiveData.value = when (val result = updateNotificationConfigUseCase(nonNullPreferences)) {
                is ExecutionResult.Success -> return@launch
                is ExecutionResult.ApiError -> ConfigState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ConfigState.Error(result.errorMessage)
            }
        }
    }
}
