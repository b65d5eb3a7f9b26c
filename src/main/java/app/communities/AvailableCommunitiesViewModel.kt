/*
 * Specializes the shared community list view model for communities the user can join. Its pages
 * come from interactors.getAvailableCommunities and are merged by the base class's
 * handleFetchResult. A successful leave keeps the item in the list with its new status instead of
 * removing it. refreshIfUpdated lets a returning screen trigger a full reload.
 */
package app.communities

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.model.ParticipationStatus
import kotlinx.coroutines.launch

class AvailableCommunitiesViewModel(private val interactors: CommunityInteractors) :
    CommunitiesViewModel(interactors) {

    fun refreshIfUpdated(data: Intent?) {
        // A null intent or a missing extra counts as not updated, so nothing reloads.
        val wasUpdated = data?.extras?.getBoolean("update_communities_extra", false) ?: false
        if (wasUpdated) {
            getLoadingSignalMutable().postValue(Unit)
            refreshCommunities()
        }
    }

    override fun fetchCommunities(isInitializing: Boolean) = viewModelScope.launch {
        super.fetchCommunities(isInitializing)
        // getPage() is read after loadNextPage has already incremented it, so page 1 is requested
        // on initialization and refresh.
        val result = interactors.getAvailableCommunities(getPage())

        handleFetchResult(result)
    }


    override fun handleLeaveResult(
        communityId: Long,
        result: ExecutionResult<ParticipationStatus>
    ) {
        getMutableState().value = when (result) {
            is ExecutionResult.Success -> {
                // Unlike the base class, which drops the left community, this clears the loading
                // flag and stores the returned status, so the item stays visible.
                updateParticipantStatus(
                    communityId = communityId,
                    joined = false,
                    status = result.data
                )
                getLoadingSignalMutable().postValue(Unit)
                Resource.Completed(getCommunities())
            }

            is ExecutionResult.ApiError -> {
                // Revert to original state on error
                updateParticipantStatus(communityId, joined = false)

                Resource.Error(
                    message = result.modifiedResponse,
                    data = getCommunities()
                )
            }

            is ExecutionResult.NetworkError -> {
                // Revert to original state on error
                updateParticipantStatus(communityId = communityId, joined = false)
                Resource.Error(
                    message = result.errorMessage,
                    data = getCommunities()
                )
            }
        }
    }
}
