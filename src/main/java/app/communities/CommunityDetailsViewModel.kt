/*
 * Loads one community's details, its tabs and the user's participation status, and publishes each
 * through its own LiveData as Loading followed by Completed or Error. readArguments sets the
 * community id and starts the community and status fetches. Tabs are fetched only after a status
 * call succeeds and reports the user as a participant. Join and withdraw replace the status, keep
 * the last good one as fallback data in errors, and raise needsRefresh whatever the outcome.
 */
package app.communities

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus
import kotlinx.coroutines.launch

class CommunityDetailsViewModel(
    private val interactors: CommunityInteractors,
) : ViewModel() {
    /**
     * Stays 0 until readArguments runs, and every interactor call uses this id, so readArguments
     * must be called first.
     */
    private var communityId: Long = 0L
    /**
     * Holds the status from the last successful call and is null before any success; error
     * resources carry it so the screen can keep showing the previous membership.
     */
    private var participationStatus: ParticipationStatus? = null

    private val communityLiveData = MutableLiveData<Resource<Community>>()
    val community: LiveData<Resource<Community>>
        get() = communityLiveData

    private val tabsLiveData = MutableLiveData<Resource<List<CommunityTab>>>()
    val tabs: LiveData<Resource<List<CommunityTab>>>
        get() = tabsLiveData

    private val participationLiveData = MutableLiveData<Resource<ParticipationStatus>>()
    val participationStatusLiveData: LiveData<Resource<ParticipationStatus>>
        get() = participationLiveData

    // Set once the membership has been changed by joining or withdrawing
    var needsRefresh: Boolean = false

    private fun fetchCommunity() = viewModelScope.launch {
        communityLiveData.value = Resource.Loading

        val result = interactors.getCommunityById(communityId)

        // ApiError and NetworkError both become Resource.Error, but each uses a different field as
        // the message.
        val resource = when (result) {
            is ExecutionResult.Success -> Resource.Completed(result.data)
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }

        communityLiveData.value = resource
    }

    private fun fetchCommunityTabs() = viewModelScope.launch {
        tabsLiveData.value = Resource.Loading

        val result = interactors.getCommunityTabs(communityId)

        val resource = when (result) {
            is ExecutionResult.Success -> Resource.Completed(result.data)
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }

        tabsLiveData.value = resource
    }

    private fun fetchParticipationStatus() = viewModelScope.launch {
        participationLiveData.value = Resource.Loading

        val result = interactors.getCommunityParticipationStatus(communityId)

        updateParticipationStatus(result)
    }

    /**
     * This goes through updateParticipationStatus, so a successful join that makes the user a
     * participant also loads the tabs.
     */
    fun joinCommunity() = viewModelScope.launch {
        participationLiveData.value = Resource.Loading

        val result = interactors.joinCommunity(communityId)

        updateParticipationStatus(result)

        needsRefresh = true
    }

    fun withdrawCommunity() = viewModelScope.launch {
        participationLiveData.value = Resource.Loading

        val result = interactors.leaveCommunity(communityId)

        val resource = when (result) {
            is ExecutionResult.Success -> {
                // This status is cached here as well, so a later failed join or leave falls back
                // to it.
                participationStatus = result.data
                Resource.Completed(result.data)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse, participationStatus)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage, participationStatus)
        }

        participationLiveData.value = resource

        // As with joining, this is set on failure too, and a successful leave updates the cached
        // status but not the tabs.
        needsRefresh = true
    }

    /**
     * This is shared by the initial status fetch and by joining. For example, a Success with
     * isParticipant false updates the cache and publishes Completed without fetching tabs.
     */
    private fun updateParticipationStatus(result: ExecutionResult<ParticipationStatus>) {
        val resource = when (result) {
            is ExecutionResult.Success -> {
                participationStatus = result.data

                // This is the only place tabs are fetched. Tabs that were already loaded are not
                // cleared when the user stops being a participant.
                if (result.data.isParticipant) {
                    fetchCommunityTabs()
                }

                Resource.Completed(result.data)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse, participationStatus)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage, participationStatus)
        }

        participationLiveData.value = resource
    }

    fun readArguments(bundle: Bundle?) {
        // A null bundle or a missing key both give 0L.
        communityId = bundle?.getLong("selected_community_extra_id") ?: 0L

        // Both fetches run as separate coroutines and either may finish first. Calling this again
        // fetches everything again.
        fetchCommunity()
        fetchParticipationStatus()
    }
}
