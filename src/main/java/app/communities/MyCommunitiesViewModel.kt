/*
 * Fetches a page of the user's own communities by calling the base fetch step, requesting the page
 * from getPage() and passing the result to the shared handleFetchResult.
 */
package app.communities

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import kotlinx.coroutines.launch

class MyCommunitiesViewModel(
    private val interactors: CommunityInteractors,
) : CommunitiesViewModel(interactors) {

    override fun fetchCommunities(refresh: Boolean) = viewModelScope.launch {
        // The base call runs before getPage(), so any paging change it makes for a refresh applies
        // to this request.
        super.fetchCommunities(refresh)

        val result = interactors.getMyCommunities(getPage())

        handleFetchResult(result)
    }
}
