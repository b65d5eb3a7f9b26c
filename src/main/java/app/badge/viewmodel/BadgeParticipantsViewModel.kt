/*
 * Loads a badge's participants page by page into one growing list, which starts with a Header for
 * the badge, continues with participants and ends with a Spacer. setBadge must come first: it adds
 * the header, shows Loading and requests page 1. loadNextPage advances the page and requests it
 * again. A failed request moves page back, and a page with no participants stops any further
 * paging.
 */
package app.badge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import badge.ui.BadgeParticipantItem
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetBadgeParticipants
import com.evrinex.core.participants.model.Participants
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class BadgeParticipantsViewModel(
    private val getParticipants: GetBadgeParticipants
) :
    ScopedViewModel() {

    /**
     * This is set by the last successful page; once true, loadNextPage does nothing.
     */
    private var participantsEmpty = false
    private var page = 1
    private val participantsLiveData = MutableLiveData<Resource<List<BadgeParticipantItem>>>()
    private val participantItems: MutableList<BadgeParticipantItem> = mutableListOf()

    fun getParticipantsLiveData() = participantsLiveData

    private fun loadParticipants(badgeId: Long) = viewModelScope.launch {
        // The page is captured before the request, so a failure restores the value relative to the
        // page that was actually requested.
        val requestedPage = page
        participantsLiveData.value =
            when (val result = getParticipants(badgeId = badgeId, page = requestedPage)) {
                is ExecutionResult.Success -> mapParticipants(result.data)
                is ExecutionResult.NetworkError -> {
                    // For example, a failed page 3 sets page to 2, and the next loadNextPage
                    // requests page 3 again.
                    page = requestedPage - 1
                    Resource.Error(result.errorMessage)
                }
                is ExecutionResult.ApiError -> {
                    page = requestedPage - 1
                    Resource.Error(result.modifiedResponse)
                }
            }
    }

    /**
     * The header's total is refreshed from every successful page; if the list is still empty, the
     * safe call skips this.
     */
    private fun mapParticipants(participants: Participants): Resource<List<BadgeParticipantItem>> {
        (participantItems.firstOrNull() as BadgeParticipantItem.Header?)?.totalItems =
            participants.totalItems

        // The old trailing spacer is removed so that new participants go before it, and a spacer
        // is re-added at the end.
        participantItems.removeAll { it is BadgeParticipantItem.Spacer }
        participantItems.addAll(participants.participants.map { participant ->
            BadgeParticipantItem.Participant(participant)
        })
        participantsEmpty = participants.participants.isEmpty()

        // An empty page leaves the list with no trailing spacer.
        if (!participantsEmpty) participantItems.add(BadgeParticipantItem.Spacer)

        return Resource.Completed(participantItems.toList())
    }

    fun loadNextPage(badgeId: Long) {
        if (!participantsEmpty) {
            // The page advances before the request and steps back if the request fails.
            page++
            loadParticipants(badgeId)
        }
    }

    fun setBadge(badge: BadgeItem) {
        participantItems.add(BadgeParticipantItem.Header(badge))
        participantsLiveData.value = Resource.Loading

        // If the badge has no id, no request is made and the state stays Loading.
        badge.id?.let { loadParticipants(it) }
    }
}
