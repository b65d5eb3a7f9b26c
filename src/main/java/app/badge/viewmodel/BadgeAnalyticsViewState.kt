/*
 * Turns badges passed in a Bundle into display items and publishes them through LiveData.
 * loadArguments reads the badge list, the viewed user's id and a report position, and hands the
 * badges to populateBadges. populateBadges copies each badge, clears its unlock times when the
 * viewed user is not the current profile, and sets its unlocked state from the profile's badge
 * ids. loadParticipants must run after loadArguments, because it looks the badge up in the stored
 * items and swaps in a copy that carries the fetch result. trackBadgeDownload only logs an
 * analytics event.
 */
package app.badge.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import app.resource.Resource
import app.content2.formatIsoTimestamp
import badge.ui.BadgeDetailsItem
import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class BadgeAnalyticsViewState(
    private val analytics: BadgeAnalytics,
    private val currentProfileManager: CurrentProfileManager,
    private val getParticipants: GetParticipants
) : ScopedViewModel() {

    private val badgeItemsLiveData = MutableLiveData<List<BadgeDetailsItem>>()
    private val selectedReportPositionLiveData = SingleLiveEvent<Int>()

    /**
     * The profile is read once, on first use, so later changes to the current user are not seen by
     * this instance.
     */
    private val profile by lazy { currentProfileManager.currentUser }

    /**
     * This is the working list that loadParticipants edits in place; observers only ever receive
     * copies of it.
     */
    private var badgeItems: MutableList<BadgeDetailsItem> = mutableListOf()

    val badgeItemsObservable: LiveData<List<BadgeDetailsItem>>
        get() = badgeItemsLiveData

    fun getSelectedReportPositionLiveData(): LiveData<Int> = selectedReportPositionLiveData

    private fun populateBadges(badges: List<BadgeItem>, userId: Long) {
        // The badges are copied first so that clearing unlock fields and setting isUnlocked leaves
        // the caller's BadgeItem objects unchanged.
        badgeItems = badges
            .map { badge -> badge.copy() }
            .map { badge ->
                if (profile == null || userId != profile!!.id) {
                    // The unlock date only belongs to the logged-in user, so it is hidden when
                    // another user's badges are shown or when there is no profile.
                    badge.unlockedAt = null
                    badge.unlockedAtFormatted = null
                }
                return@map badge
            }
            .map { badge ->
                val badgeHydraId = badge.hydraId
                // Badges without a hydra id are treated as unlocked
                badge.isUnlocked = badgeHydraId.isNullOrBlank() ||
                        (profile?.badges?.contains(badgeHydraId) ?: false)
                BadgeDetailsItem(badgeItem = badge)
            }
            .toMutableList()

        // A read-only snapshot is published so that later in-place edits to badgeItems do not
        // change a list that observers already hold.
        badgeItemsLiveData.value = badgeItems.toList()
    }

    fun loadArguments(args: Bundle?) {
        if (args == null) {
            // With no arguments the screen gets an empty list, and no report position is emitted.
            badgeItemsLiveData.value = emptyList()
            return
        }

        // From API 33 the typed getter is used; the untyped one is deprecated there.
        val badgeItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList("badge_list_extra", BadgeItem::class.java)
        } else {
            args.getParcelableArrayList("badge_list_extra")
        }

        // A missing user id reads as -1, which causes unlock times to be cleared unless the
        // profile id is also -1.
        populateBadges(badgeItems?.filterNotNull() ?: emptyList(), args.getLong("user_id_extra", -1L))
        // A missing key yields position 0, and that value is still emitted once.
        selectedReportPositionLiveData.value = args.getInt("selected_report_position")
    }

    fun loadParticipants(badge: BadgeItem) = viewModelScope.launch {
        val participantsLiveData = when (val result =
            getParticipants.execute("api/badges/${badge.id}/users", 1, null)) {
            is ExecutionResult.Success -> Resource.Completed(result.data)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
        }

        // The items hold copies, so the lookup depends on BadgeItem equality rather than identity;
        // when nothing matches, the index is -1 and getOrNull stops the coroutine.
        val badgeIndex = badgeItems.indexOfFirst { badgeDetailsItem -> badgeDetailsItem.badgeItem == badge }
        val badgeDetailsItem = badgeItems.getOrNull(badgeIndex) ?: return@launch
        // The item is replaced by a copy rather than changed, so the published list holds a new
        // object for that badge.
        badgeItems[badgeIndex] = badgeDetailsItem.copy(participants = participantsLiveData)

        badgeItemsLiveData.value = badgeItems.toList()
    }

    fun trackBadgeDownload(badgeItem: BadgeItem) = viewModelScope.launch {
        // The badge name parameter combines title and id, for example "Gold (42)".
        analytics.logBadgeDownloadButtonClick(
            bundleOf(
                InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to InteractionParamValue.MOBILE.toAnalyticsParamValue(),
                InteractionParam.TIMESTAMP.toAnalyticsParam() to System.currentTimeMillis().formatIsoTimestamp(),
                InteractionParam.BADGE_NAME.toAnalyticsParam() to "${badgeItem.title} (${badgeItem.id})",
            )
        )
    }
}
