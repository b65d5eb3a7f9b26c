/*
 * Loads featured communities page by page into LiveData for a paged list. fetchFeaturedCommunities
 * requests the current pageIndex, merges the result into the kept communities list and publishes
 * it. loadNextPage advances the page and fetches without first posting Loading. A loader item at
 * the end of the list marks that more pages may follow.
 */
package task.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.GetFeaturedCommunities
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class FeaturedCommunitiesViewModel(
    private val getFeaturedCommunities: GetFeaturedCommunities,
) : ScopedViewModel() {

    fun getCommunities(): LiveData<Resource<List<CommunityItem>>> = communitiesLiveData

    fun loadNextPage() {
        // loading turns true after an empty page, so later calls no longer advance the page.
        if (loading) return
        pageIndex += 1
        fetchFeaturedCommunities(false)
    }

    fun fetchFeaturedCommunities(showLoading: Boolean = true) = viewModelScope.launch {
        if (showLoading) communitiesLiveData.value = Resource.Loading
        val result = getFeaturedCommunities.invoke(pageIndex)
        // A failed later page rolls the index back, so when page 3 fails pageIndex returns to 2
        // and the next loadNextPage asks for page 3 again.
        if (result !is ExecutionResult.Success && pageIndex > 1) pageIndex--
        communitiesLiveData.value = when (result) {
            is ExecutionResult.Success -> {
                // Page 1 replaces the whole list, while later pages first drop the trailing loader
                // item and then append.
                if (pageIndex == 1) communities.clear() else communities.removeAll { it.isLoader }
                communities.addAll(result.data.map { CommunityItem(it) })
                // An empty page means there is nothing more to load
                loading = result.data.isEmpty()
                if (!loading) communities.add(CommunityItem(isLoader = true))
                Resource.Completed(communities)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "Oops, something went wrong")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "Oops, something went wrong")
        }
    }

    private val communitiesLiveData = MutableLiveData<Resource<List<CommunityItem>>>()
    private var communities = mutableListOf<CommunityItem>()
    private var loading = false
    private var pageIndex = 1
}
