package app.discussion.details

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.GetAllMyCommunities
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateDiscussionStep1ViewModel(
    private val getAllMyCommunities: GetAllMyCommunities,
) : ScopedViewModel() {

    private val communitiesState = MutableLiveData<Resource<List<Community>>>()
    val communitiesLiveData: LiveData<Resource<List<Community>>> =
        communitiesState

    /**
     * selectAll, clearSelection and restoreState replace this list rather than mutating it, so a
     * previously read reference goes stale.
     */
    var selectedIds: MutableList<String> = mutableListOf()
        private set

    private var communities: List<Community> = mutableListOf()

    /** Fetch communities, mark the selected ones as checked, and push to LiveData */
    private fun fetchCommunities(): Job = viewModelScope.launch {
        communitiesState.value = Resource.Loading
        when (val res = getAllMyCommunities()) {
            is ExecutionResult.Success -> {
                // isChecked is derived from selectedIds, so restored selections only show if
                // selectedIds is set before this runs.
                communities = res.data
                    .toMutableList()
                    .onEach { c -> c.isChecked = selectedIds.contains(c.hydraId) }

                // The same list instance is emitted every time and mutated in place by later
                // toggles.
                communitiesState.value = Resource.Completed(communities)
            }

            is ExecutionResult.ApiError -> {
                // A missing message becomes an empty string, so observers always get a non-null
                // text.
                communitiesState.value =
                    Resource.Error(res.modifiedResponse ?: "")
            }

            is ExecutionResult.NetworkError -> {
                communitiesState.value = Resource.Error(res.errorMessage ?: "")
            }
        }
    }

    /** Toggle check/uncheck for item at [position] and emit updated list */
    fun toggleCommunity(position: Int) {
        // position must index the fetched list. Before a successful fetch the list is empty and
        // any index throws.
        val com = communities[position]
        com.isChecked = !com.isChecked
        if (com.isChecked) {
            selectedIds.add(com.hydraId)
        } else {
            selectedIds.remove(com.hydraId)
        }
        communitiesState.value = Resource.Completed(communities)
    }

    /** Select every community and emit updated list */
    fun selectAll() {
        // Builds a new list from every loaded community, so ids not currently loaded are dropped.
        selectedIds = communities.map { it.hydraId }.toMutableList()
        communities.forEach { it.isChecked = true }
        communitiesState.value = Resource.Completed(communities)
    }

    /** Unselect all communities and emit updated list */
    fun clearSelection() {
        // Replaced with a new empty list rather than cleared, so earlier references keep their old
        // contents.
        selectedIds = mutableListOf()
        communities.forEach { it.isChecked = false }
        communitiesState.value = Resource.Completed(communities)
    }

    /** Load state from the saved Bundle (“selected_community_extra_id”) */
    fun restoreState(savedInstanceState: Bundle?) {
        // pull any previously saved selections back into memory
        savedInstanceState?.getStringArrayList(
            "selected_community_extra_id"
        )?.let { previouslySelected ->
            // 1) rebuild the in-memory selectedIds list
            //    so future toggles compare correctly:
            selectedIds = previouslySelected
        }

        // 2) then load all communities
        //    and mark which ones were checked:
        fetchCommunities()
    }


}
