/*
 * Keeps a paged list of discussions and the community filter state for one screen, and publishes
 * both as Resource values through LiveData. All list loading goes through fetchDiscussions, which
 * asks the use case for the current page and the selected community ids. It then strips the
 * trailing loader item, appends the results and adds a new loader while pages keep coming.
 * applyCommunityFilters and refresh reset the shared list, page counter and end flag before
 * loading page 1, while loadNextPage only advances the page. Filters are fetched separately and
 * handed out as copies through a one-shot event.
 */
package app.discussion.details

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.discussion.state.DiscussionItem
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.GetDiscussionCommunityFilters
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DiscussionsViewModel(
    private val getAvailableDiscussions: GetAvailableDiscussions,
    private val getDiscussionCommunityFilters: GetDiscussionCommunityFilters
) : ScopedViewModel() {

    private val _discussionsState = MutableLiveData<Resource<List<DiscussionItem>>>()
    val discussionsLiveData: LiveData<Resource<List<DiscussionItem>>>
        get() = _discussionsState

    private val _filtersState = MutableLiveData<Resource<List<CommunityFilter>>>()
    val filtersState: LiveData<Resource<List<CommunityFilter>>>
        get() = _filtersState

    private val _filtersLiveData = SingleLiveEvent<List<CommunityFilter>>()
    val filtersLiveData: LiveData<List<CommunityFilter>>
        get() = _filtersLiveData

    fun onDiscussionIntent(intent: Intent?) {
        // Reads the Discussion parcelable under "discussion_extra", using the typed getParcelable
        // on API 33 and later and the cast form below that; a null intent, missing extras or a
        // missing value returns without touching the list.
        val discussion = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("discussion_extra", Discussion::class.java)
            else
                @Suppress("DEPRECATION")
                it.getParcelable("discussion_extra") as? Discussion
        } ?: return

        // Matches by id, so an existing item gets the new Discussion object in place; otherwise
        // the discussion is inserted at index 0 so it shows first.
        discussions.find { it.discussion?.id == discussion.id }
            ?.let { it.discussion = discussion }
            ?: discussions.add(0, DiscussionItem(discussion))

        _discussionsState.value = Resource.Completed(discussions)
    }

    fun applyCommunityFilters(filters: List<CommunityFilter>) {
        communityFilters = filters
        _filtersState.value = Resource.Completed(communityFilters)
        // Only checked filters count, and filters with a null communityId are dropped; for
        // example, three filters with two checked, one of them without an id, give one id.
        selectedCommunityIds = communityFilters.filter { it.isChecked }.mapNotNull { it.communityId }
        // Cancels an in-flight fetch so a response for the old filter set cannot append to the
        // fresh list.
        discussionsJob?.cancel()
        discussions = mutableListOf<DiscussionItem>()
        _discussionsState.value = Resource.Completed(discussions)
        page = 1
        endReached = false
        fetchDiscussions()
    }

    fun refresh() {
        // Unlike applyCommunityFilters, the cleared list is not published here; the Loading value
        // from fetchDiscussions replaces it, and the filters are reloaded as well.
        discussionsJob?.cancel()
        discussions = mutableListOf<DiscussionItem>()
        page = 1
        endReached = false
        fetchDiscussions()
        fetchCommunities()
    }

    fun refreshFilters() {
        // Each filter is copied, so an observer toggling isChecked on the emitted objects leaves
        // the stored filters unchanged until applyCommunityFilters is called.
        _filtersLiveData.value = communityFilters.map { it.copy() }
    }

    fun loadNextPage() {
        if (endReached) {
            return
        }
        // Loads without a Loading state so the current list stays visible; a failed load steps the
        // page back, so the next call retries the same page.
        page ++
        fetchDiscussions(false)
    }

    private var communityFilters: List<CommunityFilter> = listOf()

    /**
     * Publishes Loading, then either Completed with the new filters or Error with the failure
     * message.
     */
    private fun fetchCommunities() = viewModelScope.launch {
        _filtersState.value = Resource.Loading
        _filtersState.value = when (val response = getDiscussionCommunityFilters()) {
            is ExecutionResult.Success -> {
                communityFilters = response.data
                Resource.Completed(communityFilters)
            }
            is ExecutionResult.ApiError -> Resource.Error(response.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(response.errorMessage)
        }
    }

    private var discussions = mutableListOf<DiscussionItem>()
    private var selectedCommunityIds = listOf<Long>()
    private var page: Int = 1
    private var endReached: Boolean = false
    private var discussionsJob: Job? = null

    /**
     * The launched job is kept in discussionsJob so that refresh and applyCommunityFilters can
     * cancel it.
     */
    private fun fetchDiscussions(withLoading: Boolean = true) = viewModelScope.launch {
        if (withLoading) {
            _discussionsState.value = Resource.Loading
        }
        _discussionsState.value = when (val response = getAvailableDiscussions.execute(page, selectedCommunityIds)) {
            is ExecutionResult.Success -> {
                // Drops the loader placeholder from the previous page before appending, so at most
                // one loader sits at the end.
                discussions.removeAll { it.isLoader }
                discussions.addAll(response.data.map { DiscussionItem(it) })

                // Only an empty page ends paging; any non-empty page gets a trailing loader, so
                // the end is known only after one more request.
                if (response.data.isEmpty()) {
                    endReached = true
                } else {
                    endReached = false
                    // Trailing loader item for the next page
                    discussions.add(DiscussionItem(isLoader = true))
                }

                Resource.Completed(discussions)
            }
            is ExecutionResult.ApiError -> {
                // Only paged loads roll back the page; initial loads stay on page 1.
                if (!withLoading) page--
                Resource.Error(response.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                if (!withLoading) page--
                Resource.Error(response.errorMessage)
            }
        }
    }.also { discussionsJob = it }
}
