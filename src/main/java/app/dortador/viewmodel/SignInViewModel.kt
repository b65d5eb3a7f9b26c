/*
 * Signs a user in with credentials and turns the result into either one of three navigation events
 * carrying the user's access token, or an error message. signIn runs the sign-in use case in
 * viewModelScope. On success, handleUserResult starts device registration and hands the user to
 * routeUser. routeUser sets the locale, refreshes languages and picks home, rules or activation
 * from the user's flags. Home is held back until navigation items have loaded, which
 * fetchNavigation does before calling routeUser again, so the navigationLoaded flag decides
 * whether that extra fetch happens.
 */
package app.dortador.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.melaleucaAuth.MelaleucaSignIn
import com.evrinex.core.auth.ssoAuth.interactor.SSOLinkSignIn
import com.evrinex.core.auth.yanbalAuth.interactor.YanbalSignIn
import com.evrinex.core.auth.youngliving.YoungLivingSignIn
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.user.model.User
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel

import app.ui.PushNotificationHandler
import app.ui.SingleLiveEvent

import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class SignInViewModel(
    private val defaultSignIn: DefaultSignIn,
    private val yanbalSignIn: YanbalSignIn,
    private val ssoLinkSignIn: SSOLinkSignIn,
    private val youngLivingSignIn: YoungLivingSignIn,
    private val melaleucaSignIn: MelaleucaSignIn,
    private val translationManager: TranslationsManager,
    private val getDeviceToken: GetDeviceToken,
    private val registerDevice: RegisterDevice,
    private val getNavigationItems: GetNavigationItems,
    private val getLanguages: GetLanguages,
    private val notificationUtils: PushNotificationHandler
) : ScopedViewModel() {

    /**
     * Gates the home event: while false, a fully set-up user triggers a navigation fetch instead
     * of a homeToken value.
     */
    private var navigationLoaded = false

    private val _homeToken = SingleLiveEvent<String>()
    val homeToken: SingleLiveEvent<String>
        get() = _homeToken

    private val _activationToken = SingleLiveEvent<String>()
    val activationToken: SingleLiveEvent<String>
        get() = _activationToken

    private val _rulesToken = SingleLiveEvent<String>()
    val rulesToken: SingleLiveEvent<String>
        get() = _rulesToken

    private val _loadingEvents = SingleLiveEvent<String>()

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: SingleLiveEvent<String>
        get() = _errorMessage

    private var ready = true

    /**
     * Returns the launched Job; the outcome arrives through the events below, not through a return
     * value.
     */
    fun signIn(auth: Auth) = viewModelScope.launch {
        val user = defaultSignIn.execute(auth)
        handleUserResult(user)
    }

    /**
     * Lets the caller mark navigation as already loaded, so the next fully set-up user goes
     * straight to homeToken.
     */
    fun setNavigationLoaded(value: Boolean) {
        navigationLoaded = value
    }

    private fun fetchNavigation(user: User) = viewModelScope.launch {
        val result = getNavigationItems(true)
        when (result) {
            is ExecutionResult.Success -> {
                // Set before routeUser so the second pass takes the homeToken branch instead of
                // fetching again; that pass also sets the locale and loads languages a second
                // time.
                setNavigationLoaded(true)
                routeUser(user)
            }
            is ExecutionResult.ApiError -> {
                _errorMessage.value = result.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                _errorMessage.value = result.errorMessage
            }
        }
    }


    /**
     * Example: activated and verified but rules not agreed posts rulesToken; not activated, or
     * activated but unverified, posts activationToken; all three flags true posts homeToken, or
     * fetches navigation first if it has not loaded yet.
     */
    private fun routeUser(user: User) {
        ready = true
        translationManager.setLocale(user.languageCode)
        loadLanguages()
        if (user.isActivated && user.isEmailVerified && user.isRulesAgreed) {
            if (!navigationLoaded) {
                fetchNavigation(user)
            } else {
                _homeToken.value = user.accessToken
            }
        } else if (user.isActivated && user.isEmailVerified) {
            if (user.isActivated && user.isEmailVerified && !user.isRulesAgreed) {
                _rulesToken.value = user.accessToken
            }
        } else _activationToken.value = user.accessToken
    }

    private fun loadLanguages() = viewModelScope.launch {
        getLanguages(true)
    }


    private fun handleUserResult(userResult: ExecutionResult<User>) {
        when (userResult) {
            is ExecutionResult.Success -> {
                // Launched as its own coroutine, so routing goes ahead without waiting for
                // registration to finish.
                registerDevice()
                routeUser(userResult.data)
            }
            is ExecutionResult.ApiError -> {
                _errorMessage.value = userResult.modifiedResponse
            }
            is ExecutionResult.NetworkError -> {
                _errorMessage.value = userResult.errorMessage
            }
        }
    }

    private fun registerDevice() = viewModelScope.launch {
        val appVersion = "3.10.0"

        val firebaseToken = getDeviceToken.execute()

        val deviceData = DeviceData(appVersion, firebaseToken)
        val isRegistered = registerDevice.execute(deviceData)
        // Any result other than Success sets the update flag to true; a successful registration
        // sets it to false.
        notificationUtils.setNeedToUpdateFirebase(isRegistered !is ExecutionResult.Success)
    }


}
