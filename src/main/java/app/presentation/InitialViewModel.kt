/*
 * Drives app start-up. It fetches the configuration, collects one translation catalogue per
 * configured locale and checks the minimum Android version. It then resolves the user from cache,
 * from the server or through a refresh-token sign-in, and emits one navigation event: login, home,
 * rules or activation. Each step runs in a viewModelScope coroutine, posts its results through
 * LiveData, and sends failures to errorLiveData. The catalogues list and the
 * navigationUpdateNeeded flag carry state between steps, so loadConfiguration must have published
 * its configuration before the catalogue calls finish.
 */
package app.presentation

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.SingleLiveEvent
import app.ui.VersionChecker

import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.model.User
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Suppresses Android lint's null-safety check on MutableLiveData setValue calls for the whole
 * class.
 */
@SuppressLint("NullSafeMutableLiveData")
class InitialViewModel(
    private val getConfiguration: GetConfigurationUseCase,
    private val getCatalogue: GetCatalogueUseCase,
    private val sendAuthRequest: DefaultSignIn,
    private val getMyDetails: GetMyDetailsUseCase,
    private val userManager: UserDataManager,
    private val getNavigationItems: GetNavigationItems,
    private val configurationManager: ConfigurationsManager,
    private val getLanguages: GetLanguages,
    private val translationsManager: TranslationsManager
) : ScopedViewModel() {

    /**
     * Set when the fetched navigationVersion differs from the saved one, so that routeUser reloads
     * navigation before going home; loadNavigation clears it after a successful reload.
     */
    private var navigationUpdateNeeded: Boolean = false
    /**
     * Reset by loadConfiguration and appended to by each successful loadCatalogue; a language code
     * loaded twice is counted twice.
     */
    private var catalogues: ArrayList<Catalogue> = arrayListOf()

    val configurationLiveData = MutableLiveData<Configuration>()
    val catalogueLiveData = MutableLiveData<List<Catalogue>>()
    val userLiveData = MutableLiveData<User>()
    val versionCheckLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    val goToLogin = SingleLiveEvent<Unit>()
    val goToHome = SingleLiveEvent<Unit>()
    val goToActivation = SingleLiveEvent<Unit>()
    val goToRules = SingleLiveEvent<Unit>()

    fun loadConfiguration(): Job = viewModelScope.launch {
        val savedConfiguration = configurationManager.getConfiguration()
        // Null when no configuration is saved yet, which differs from any non-null fetched version
        // and so flags a navigation update.
        val currentNavigationVersion = savedConfiguration?.config?.navigationVersion
        catalogues = arrayListOf()

        // The stored locale wins, and the device locale is used only when none is stored.
        val locale = translationsManager.getLocaleOrNull() ?: TranslationsUtil.getDeviceLocale()
        when (val result = getConfiguration.execute(locale = locale)) {
            is ExecutionResult.Success -> {
                if (currentNavigationVersion != result.data.config.navigationVersion) {
                    setNavigationUpdateNeeded(true)
                }
                configurationLiveData.setValue(result.data)
            }
            is ExecutionResult.ApiError -> errorLiveData.setValue(result.modifiedResponse)
            is ExecutionResult.NetworkError -> errorLiveData.setValue(result.errorMessage)
        }
    }

    fun loadCatalogue(langCode: String): Job = viewModelScope.launch {
        when (val result = getCatalogue.execute(langCode)) {
            is ExecutionResult.Success -> {
                catalogues.add(result.data)
                val savedConfiguration = configurationLiveData.value
                // Publishes only once the count equals the number of configured locales; with 3
                // locales, the third success triggers it. If no configuration has been posted yet,
                // the right side is null and nothing is published.
                if (catalogues.size == configurationLiveData.value?.config?.locales?.size) {
                    catalogueLiveData.setValue(catalogues)
                    handleAppVersion(savedConfiguration?.config?.parameters?.androidMinVersion?.value)
                }
            }
            is ExecutionResult.ApiError -> errorLiveData.setValue(result.modifiedResponse)
            is ExecutionResult.NetworkError -> errorLiveData.setValue(result.errorMessage)
        }
    }

    // Continues with the user details unless the version check flags an update
    private fun handleAppVersion(version: String?) {
        // Compares the configured minimum version with the literal 3.10.0. The user is loaded only
        // when the check returns false; otherwise versionCheckLiveData is set to true and the
        // chain stops here.
        if (!VersionChecker.isNewerVersion(version, "3.10.0")) {
            loadMyDetails()
        } else {
            versionCheckLiveData.setValue(true)
        }
    }

    fun loadMyDetails(): Job = viewModelScope.launch {
        // Order matters: with no cached user the app goes to login, a cached unexpired user is
        // routed without a network call, and only otherwise are the details fetched.
        if (!userManager.isCached()) {
            goToLogin.call()
            return@launch
        }
        if (!userManager.isExpired()) {
            val currentUser = userManager.currentUser
            if (currentUser != null) {
                userLiveData.setValue(currentUser)
                routeUser(currentUser)
                return@launch
            }
        }
        when (val result = getMyDetails.execute()) {
            is ExecutionResult.Success -> {
                // A refresh token re-authenticates the user; otherwise the fetched user is routed directly
                val refreshToken = result.data.refreshToken
                if (refreshToken != null) {
                    // Passes the token with the literal refresh_token to authenticate, which
                    // publishes the returned user and routes it.
                    authenticate(Auth(refreshToken, "refresh_token"))
                } else {
                    routeUser(result.data)
                }
            }
            is ExecutionResult.ApiError -> goToLogin.call()
            is ExecutionResult.NetworkError -> goToLogin.call()
        }
    }

    private fun routeUser(user: User) {
        // Languages load in their own coroutine without being awaited, so routing continues at
        // once; the second routeUser after loadNavigation launches this load again.
        loadLanguages()
        // All three flags true leads home, activated and verified without rules agreed leads to
        // rules, and any other combination, such as an unverified email, leads to activation.
        if (user.isActivated && user.isEmailVerified && user.isRulesAgreed) {
            if (navigationUpdateNeeded) {
                // Home is reached only after loadNavigation succeeds and calls routeUser again
                // with the flag cleared.
                loadNavigation(user)
            } else {
                goToHome.call()
            }
        } else if (user.isActivated && user.isEmailVerified && !user.isRulesAgreed) {
            goToRules.call()
        } else {
            goToActivation.call()
        }
    }

    fun setNavigationUpdateNeeded(needed: Boolean) {
        navigationUpdateNeeded = needed
    }

    private fun loadLanguages(): Job = viewModelScope.launch {
        getLanguages.invoke()
    }

    private fun loadNavigation(user: User): Job = viewModelScope.launch {
        // Without a configuration version, the coroutine ends here and no navigation event is
        // emitted.
        val newVersion = configurationLiveData.value?.config?.navigationVersion ?: return@launch

        when (val result = getNavigationItems.invoke(true)) {
            is ExecutionResult.Success -> {
                // The flag is cleared before re-routing so that the repeated routeUser goes home
                // instead of reloading again. The new version is saved so that the next start sees
                // no change.
                setNavigationUpdateNeeded(false)
                configurationManager.updateNavigationVersion(newVersion)
                routeUser(user)
            }
            is ExecutionResult.ApiError -> errorLiveData.setValue(result.modifiedResponse)
            is ExecutionResult.NetworkError -> errorLiveData.setValue(result.errorMessage)
        }
    }

    /**
     * Reached from the refresh-token path and from outside callers; any failure posts the error
     * and then sends the user to login.
     */
    fun authenticate(authBody: Auth) = viewModelScope.launch {
        val result = sendAuthRequest.execute(authBody)
        when (result) {
            is ExecutionResult.Success -> {
                userLiveData.setValue(result.data)
                routeUser(result.data)
            }
            is ExecutionResult.ApiError -> {
                errorLiveData.setValue(result.modifiedResponse)
                goToLogin.call()
            }
            is ExecutionResult.NetworkError -> {
                errorLiveData.setValue(result.errorMessage)
                goToLogin.call()
            }
        }
    }
}
