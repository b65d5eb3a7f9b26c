/*
 * Loads discussions for one community page by page and publishes them as a Resource through
 * LiveData. applyArguments must run first, because it reads the community id and starts page 1;
 * loadNextPage then requests further pages until an empty one arrives. Each success strips the
 * trailing loader, appends the results and adds a fresh loader while pages keep coming, and a
 * failed paged load steps the page back. A discussion returned via an Intent replaces the stored
 * discussion of the item with the same id.
 */
package app.discussion.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.discussion.state.DiscussionItem
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class FilteredDiscussionsViewModel(
    private val getDiscussionsByCommunityId: GetDiscussionsByCommunityId
) : ScopedViewModel() {

    private val _discussionsState = MutableLiveData<Resource<List<DiscussionItem>>>()
    val discussionsLiveData: LiveData<Resource<List<DiscussionItem>>>
        get() = _discussionsState

    fun onDiscussionIntent(intent: Intent?) {
        val discussion = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("discussion_extra", Discussion::class.java)
            else
                @Suppress("DEPRECATION")
                it.getParcelable("discussion_extra") as? Discussion
        } ?: return

        // Uses first, so the discussion must already be in the loaded list; first throws
        // NoSuchElementException when no item has that id.
        discussions.first { it.discussion?.id == discussion.id }.discussion = discussion

        _discussionsState.value = Resource.Completed(discussions)
    }

    fun applyArguments(bundle: Bundle?) {
        // Both a missing key and a null bundle give community id 0.
        communityId = bundle?.getLong("post_community_filter_id_extra") ?: 0L
        fetchDiscussions()
    }

    fun loadNextPage() {
        // Once an empty page has been received, no further requests are made.
        if (endReached) {
            return
        }
        page ++
        fetchDiscussions(false)
    }

    private var discussions = mutableListOf<DiscussionItem>()
    private var page: Int = 1
    private var communityId: Long = 0L
    private var endReached: Boolean = false

    private fun fetchDiscussions(withLoading: Boolean = true) = viewModelScope.launch {
        if (withLoading) {
            _discussionsState.value = Resource.Loading
        }

        _discussionsState.value = when (val response = getDiscussionsByCommunityId.execute(communityId, page)) {
            is ExecutionResult.Success -> {
                // Removes the previous loader placeholder before the new page is appended.
                discussions.removeAll { it.isLoader }
                discussions.addAll(response.data.map { DiscussionItem(it) })

                // An empty page sets endReached; any non-empty page gets a trailing loader item.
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
                // A failed paged load rolls the page back so the next loadNextPage retries it;
                // null messages fall back to an empty string.
                if (!withLoading) page --
                Resource.Error(response.modifiedResponse ?: "")
            }
            is ExecutionResult.NetworkError -> {
                if (!withLoading) page --
                Resource.Error(response.errorMessage ?: "")
            }
        }
    }
}
