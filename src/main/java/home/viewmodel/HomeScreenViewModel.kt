/*
 * Runs the home screen's start-up work and exposes the outcomes as one-shot events. Construction
 * launches separate coroutines in viewModelScope for device registration (only when the push
 * handler flags it), for loading the notification settings and for the password-reset check. The
 * public setUserTrackId tags Firebase Analytics with the profile's track id when the profile fetch
 * succeeds. It then loads the analytics parameters, which ends by firing analyticsReady.
 */
package home.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.PushNotificationHandler
import app.ui.SingleLiveEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.analytics.interactor.GetAnalyticsParameters
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.settings.usecase.GetNotificationConfig
import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

/**
 * The name under which HomeScreen and the Koin module refer to this view model.
 */
typealias HomeViewModel = HomeScreenViewModel

class HomeScreenViewModel(
    private val notificationUtils: PushNotificationHandler,
    private val registerDevice: RegisterDevice,
    private val getDeviceToken: GetDeviceToken,
    private val profileInteractors: ProfileInteractors,
    private val translationsManager: TranslationsManager,
    private val analytics: FirebaseAnalytics,
    private val getAnalyticsParameters: GetAnalyticsParameters,
    private val getRequiresReset: GetRequiresReset,
    private val deleteFirebaseTokenUseCase: DeleteFirebaseTokenUseCase,
    private val dbCleaner: DBCleaner,
    private val getNotificationConfig: GetNotificationConfig,
) : ScopedViewModel() {

    /**
     * Receives the outcome of checkRequiresReset, including false, so observers hear back even
     * when no reset is needed.
     */
    val notificationsEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()

    init {
        if (notificationUtils.isNeedToUpdateFirebase) register()

        loadNotificationConfig()
        checkRequiresReset()
    }

    /**
     * Posts true when the server demands a new password; the session is closed first, so the
     * user signs in again after resetting it. Any failure of the check counts as no reset.
     */
    private fun checkRequiresReset() = viewModelScope.launch {
        val result = getRequiresReset()
        // A non-Success result short-circuits, so API errors and network failures yield false.
        val requiresReset = result is ExecutionResult.Success && result.data
        if (requiresReset) {
            deleteFirebaseTokenUseCase()
            dbCleaner.clearOnLogout()
        }
        notificationsEnabled.value = requiresReset
    }

    val analyticsReady = SingleLiveEvent<Unit>()

    /**
     * analyticsReady fires once getAnalyticsParameters returns, whatever it returned, because its
     * result is not inspected here.
     */
    private fun loadAnalyticsParameters() = viewModelScope.launch {
        getAnalyticsParameters()

        analyticsReady.call()
    }

    private fun loadNotificationConfig() = viewModelScope.launch {
        getNotificationConfig()
    }

    fun register() = viewModelScope.launch {
        // The device is registered together with the app version
        val deviceData = DeviceData(
            "3.10.0",
            getDeviceToken.execute()
        )
        val result = registerDevice.execute(deviceData)
        // Success clears the handler's flag and any other result sets it, so the check in init
        // retries registration the next time the view model is created.
        notificationUtils.setNeedToUpdateFirebase(
            when (result) {
                is ExecutionResult.Success -> false
                else -> true
            }
        )
    }

    fun setUserTrackId() = viewModelScope.launch {
        // The profile is requested in the locale from TranslationsManager. Only a Success touches
        // analytics, and the error branches do nothing, so analyticsReady is not fired.
        when (val result = profileInteractors.getMyProfile(translationsManager.getLocale())) {
            is ExecutionResult.Success -> {
                analytics.setUserId(result.data.trackId)
                // The same trackId is stored both as the user id and as the marker user property.
                analytics.setUserProperty("marker", result.data.trackId)
                loadAnalyticsParameters()
            }
            is ExecutionResult.ApiError -> {

            }
            is ExecutionResult.NetworkError -> {

            }
        }
    }
}
