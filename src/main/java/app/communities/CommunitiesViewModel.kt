/*
 * Holds a paged, mutable list of community items and publishes it as Resource states through
 * LiveData. Subclasses supply the page fetch in fetchCommunities and pass each result to
 * handleFetchResult. Join and leave update the list optimistically: the item's loading flag is set
 * and emitted first, then the interactor result either clears the flag or keeps the previous
 * status and emits an error that carries the list. page, lastPageEmpty and nextPageJob are shared
 * by loadNextPage, handleFetchResult and refreshCommunities, and only refreshCommunities resets
 * them.
 */
package app.communities

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CommunitiesViewModel(
    private val interactors: CommunityInteractors
) : ScopedViewModel() {

    private val state = MutableLiveData<Resource<List<CommunityItem>>>()

    /**
     * A [SingleLiveEvent] that signals that the local list of communities has changed
     * after a join, leave or update.
     */
    private val loadingSignal = SingleLiveEvent<Unit>()

    val refreshSignal: LiveData<Unit> get() = loadingSignal

    /**
     * 1-based number of the most recently requested page; loadNextPage increments it before
     * fetching.
     */
    private var page = 1

    /**
     * Set when a successful fetch returns no items; it stops loadNextPage and suppresses the
     * trailing loader item.
     */
    private var lastPageEmpty = false

    /**
     * Kept so refreshCommunities can cancel an in-flight next-page load before resetting the list.
     */
    private var nextPageJob: Job? = null

    /**
     * This is a var because refreshCommunities swaps in a new list. Emitted Resource.Completed
     * values share this instance, so later mutations are visible through data that was already
     * emitted.
     */
    private var communities = mutableListOf<CommunityItem>()

    fun getState(): LiveData<Resource<List<CommunityItem>>> = state
    protected fun getCommunities() = communities
    protected fun getPage() = page
    protected fun getMutableState() = state
    protected fun getLoadingSignalMutable() = loadingSignal

    open fun onCreate(savedInstanceState: Bundle? = null) {
        // initialize communities
        fetchCommunities()
    }

    // The base implementation only emits the loading state; subclasses load the page.
    open protected fun fetchCommunities(isInitializing: Boolean = true) = viewModelScope.launch {
        if (isInitializing) {
            state.value = Resource.Loading
        }
    }

    protected fun handleFetchResult(result: ExecutionResult<List<Community>>) {
        // A failed later page steps the counter back so the next loadNextPage retries it: page 3
        // fails, page becomes 2, and the following call requests 3 again. A failed first page
        // stays at 1.
        if (result !is ExecutionResult.Success && page > 1) page--
        state.value =
            when (result) {
                is ExecutionResult.Success -> {
                    // If this is the first page, we need to reset the list
                    if (page == 1) {
                        communities.clear()
                    } else {
                        // Drops the loader item appended after the previous page so it does not
                        // end up between pages.
                        communities.removeAll { it.isLoader }
                    }
                    // Add this page's communities to the list
                    communities.addAll(result.data.map { CommunityItem(community = it) })
                    lastPageEmpty = result.data.isEmpty()

                    if (lastPageEmpty.not()) {
                        // More pages may follow, so append a loader item
                        communities.add(CommunityItem(isLoader = true))
                    }

                    Resource.Completed(communities)
                }

                is ExecutionResult.ApiError ->
                    Resource.Error(result.modifiedResponse)

                is ExecutionResult.NetworkError ->
                    Resource.Error(result.errorMessage)
            }
    }

    protected open fun handleJoinResult(
        communityId: Long,
        result: ExecutionResult<ParticipationStatus>
    ) {
        // A successful join clears the loading flag and stores the returned status; both error
        // branches only clear the flag, leaving the previous participation status in place.
        state.value = when (result) {
            is ExecutionResult.Success -> {
                updateParticipantStatus(
                    communityId = communityId,
                    joined = false,
                    status = result.data
                )
                loadingSignal.postValue(Unit)

                Resource.Completed(communities)
            }

            is ExecutionResult.ApiError -> {
                // Revert to original state on error
                updateParticipantStatus(communityId, joined = false)

                Resource.Error(
                    message = result.modifiedResponse,
                    data = communities
                )
            }

            is ExecutionResult.NetworkError -> {
                // Revert to original state on error
                updateParticipantStatus(communityId = communityId, joined = false)
                Resource.Error(
                    message = result.errorMessage,
                    data = communities
                )
            }
        }
    }

    protected open fun handleLeaveResult(
        communityId: Long,
        result: ExecutionResult<ParticipationStatus>
    ) {
        state.value = when (result) {
            is ExecutionResult.Success -> {
                // A successful leave removes the item from the list entirely; subclasses can
                // override this to keep it.
                communities.removeAll { it.community?.id == communityId }
                loadingSignal.postValue(Unit)

                Resource.Completed(communities)
            }

            is ExecutionResult.ApiError -> {
                // Revert to original state on error
                updateParticipantStatus(communityId, joined = false)

                Resource.Error(
                    message = result.modifiedResponse,
                    data = communities
                )
            }

            is ExecutionResult.NetworkError -> {
                // Revert to original state on error
                updateParticipantStatus(communityId = communityId, joined = false)
                Resource.Error(
                    message = result.errorMessage,
                    data = communities
                )
            }
        }
    }

    /**
     * The item's loading flag is set and emitted at once, then the suspending interactor call runs
     * and handleJoinResult replaces the state.
     */
    fun joinCommunity(communityId: Long) = viewModelScope.launch {
        updateParticipantStatus(communityId, joined = true)
        state.value = Resource.Completed(communities)

        val result = interactors.joinCommunity(communityId)
        handleJoinResult(communityId = communityId, result = result)
    }

    fun leaveCommunity(communityId: Long) = viewModelScope.launch {
        // joined = true sets the loading flag here, not the membership; handleLeaveResult later
        // clears the flag or removes the item.
        updateParticipantStatus(communityId, joined = true)
        state.value = Resource.Completed(communities)

        val result = interactors.leaveCommunity(communityId)
        handleLeaveResult(communityId = communityId, result = result)
    }

    fun loadNextPage() {
        // After an empty page, further calls do nothing until refreshCommunities resets the flag.
        if (lastPageEmpty.not()) {
            page++
            nextPageJob = fetchCommunities(false)
        }
    }

    fun refreshCommunities() {
        // Skipped while a Loading state is current, so a refresh does not start a second
        // first-page fetch on top of one in progress.
        if (state.value is Resource.Loading) return

        // Cancelling first keeps a stale later page from being appended to the new list once page
        // is back at 1.
        nextPageJob?.cancel()
        page = 1
        lastPageEmpty = false
        communities = mutableListOf<CommunityItem>()
        state.value = Resource.Completed(communities)
        fetchCommunities()
    }

    protected fun updateParticipantStatus(
        communityId: Long,
        status: ParticipationStatus? = null,
        joined: Boolean
    ) {
        // Only the first item with a matching community id changes; no match, or an item without a
        // community, leaves the list as it is. The joined argument is written to
        // isParticipantStatusLoading, and a null status keeps the existing participation status.
        communities.firstOrNull { it.community?.id == communityId }
            ?.let {
                it.community = it.community?.copy(
                    participationStatus = status ?: it.community?.participationStatus,
                    isParticipantStatusLoading = joined,
                )
            }
    }
}
