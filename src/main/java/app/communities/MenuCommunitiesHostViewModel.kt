/*
 * Exposes the titles of the community screen tabs and one-shot open and close events. start builds
 * the title list with the translation for the user's own communities first, then adds the
 * available-communities title only when the permission check allows it. Both titles come from
 * translation keys.
 */
package app.communities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.yanbal.android.maya.pe.R
import kotlinx.coroutines.launch

class MenuCommunitiesHostViewModel(
    private val translationManager: TranslationsManager,
    private val permissionsManager: PermissionsManager,
) : ViewModel() {

    val tabTitles = SingleLiveEvent<List<String>>()
    val openEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * postValue lets these triggers be called from any thread.
     */
    fun triggerOpen() = openEvent.postValue(Unit)
    fun triggerClose() = closeEvent.postValue(Unit)

    fun start() = viewModelScope.launch {
        val titles = mutableListOf(
            translationManager.getTranslationValueByKey(R.string.label_tab_community_your)
        )

        // Without this permission the list holds a single title, so the host shows one tab.
        if (permissionsManager.canManageOwnCommunityMembership()) {
            titles.add(translationManager.getTranslationValueByKey(R.string.label_tab_community_available))
        }

        tabTitles.value = titles
    }
}
