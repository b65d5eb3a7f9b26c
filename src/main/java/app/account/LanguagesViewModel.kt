/*
 * Loads the selectable languages and switches the app language. loadLanguages publishes Loading,
 * then either Completed or Error, to languagesState, marking the entry whose langCode equals the
 * current locale. changeLanguage first clears cached profile data and then fetches the profile in
 * the new language. On success it refreshes configuration, sets the locale from the profile's
 * langCode and reloads the bottom menu items, and only then publishes the profile to profileState.
 * On failure only profileState receives an Error, and none of those steps run.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.manager.NavigationManager
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.translate.model.Language
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class LanguagesViewModel(
        private val dbCleaner: DBCleaner,
        private val translationsManager: TranslationsManager,
        private val getLanguages: GetLanguages,
        private val profileInteractors: ProfileInteractors,
        private val navigationManager: NavigationManager,
        private val getConfiguration: GetConfigurationUseCase,
) : ScopedViewModel() {

    val languagesState = MutableLiveData<Resource<List<Language>>>()
    val profileState = MutableLiveData<Resource<Profile>>()

    /**
     * forceRefresh is passed straight to getLanguages; it defaults to false.
     */
    fun loadLanguages(forceRefresh: Boolean = false) = viewModelScope.launch {
        // Loading is set before the suspending call, so observers see progress until the result
        // replaces it.
        languagesState.value = Resource.Loading

        languagesState.value = when (val result = getLanguages(forceRefresh)) {
            is ExecutionResult.Success -> {
                // Mutates the returned Language objects in place, so the published list already
                // carries the check marks.
                result.data.markCurrentLanguage()
                Resource.Completed(result.data)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    /**
     * The cache clears run synchronously before the coroutine starts, so cached profile data is
     * gone even if the fetch then fails.
     */
    fun changeLanguage(language: String) {
        dbCleaner.clearProfile()
        dbCleaner.clearOnProfileUpdate()
        loadMyProfile(language)
    }

    /**
     * Unchecks every entry, then checks only the first whose langCode matches the locale; if none
     * matches, nothing stays checked.
     */
    private fun List<Language>.markCurrentLanguage() {
        forEach { it.isChecked = false }
        find { it.langCode == translationsManager.getLocale() }?.isChecked = true
    }

    /**
     * Early returns on either error skip every side effect in the Success branch.
     */
    private fun loadMyProfile(language: String) = viewModelScope.launch {
        when (val result = profileInteractors.getMyProfile(language)) {
            is ExecutionResult.ApiError -> {
                profileState.value = Resource.Error(result.modifiedResponse)
                return@launch
            }
            is ExecutionResult.NetworkError -> {
                profileState.value = Resource.Error(result.errorMessage)
                return@launch
            }
            is ExecutionResult.Success -> {
                val profile = result.data
                // Configuration is requested with the language argument, while the locale below
                // comes from the profile's langCode, which may differ.
                getConfiguration.execute(language, true)
                translationsManager.setLocale(profile.langCode)
                navigationManager.getBottomMenuItems(true)

                // Published last, so observers see the profile only after the locale and menu
                // items have been updated.
                profileState.value = Resource.Completed(profile)
            }
        }
    }
}
