/*
 * Holds the community ids chosen for a new discussion and submits the discussion through
 * `CreateDiscussion`, publishing progress on `result`. Call `restoreState` before
 * `saveDiscussion`, or the request carries an empty id list. Each save emits `Loading`, then
 * `Completed` or `Error`.
 */
package app.discussion.details

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.interactor.CreateDiscussion
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateDiscussionStep2ViewModel(
    private val createDiscussion: CreateDiscussion
) : ScopedViewModel() {

    /** ids of the communities the discussion is posted to */
    var selectedCommunityIds: ArrayList<String> = arrayListOf()
        /**
         * Only `restoreState` replaces this list.
         */
        private set

    private val resultLiveData = MutableLiveData<Resource<Discussion>>()

    /** result of saving the discussion */
    val result: LiveData<Resource<Discussion>> get() = resultLiveData

    /** restores the selected community ids from the saved Bundle */
    fun restoreState(savedInstanceState: Bundle?) {
        // Uses the same key as step 1. A null bundle or a missing key keeps the current list.
        savedInstanceState?.getStringArrayList("selected_community_extra_id")
            ?.let { selectedCommunityIds = it }
    }

    /** creates the discussion; loading → success/failure */
    fun saveDiscussion(title: String, content: String): Job =
        viewModelScope.launch {
            // `Loading` is emitted before the use case runs, so observers can show progress.
            resultLiveData.value = Resource.Loading
            // The constructor takes its arguments in the order ids, content, title.
            val body = DiscussionBody(
                selectedCommunityIds,
                content,
                title
            )
            // Any error message that is null is reported as an empty string.
            when (val res = createDiscussion(body)) {
                is ExecutionResult.Success -> resultLiveData.value =
                    Resource.Completed(res.data)

                is ExecutionResult.ApiError -> resultLiveData.value =
                    Resource.Error(res.modifiedResponse ?: "")

                is ExecutionResult.NetworkError -> resultLiveData.value =
                    Resource.Error(res.errorMessage ?: "")
            }
        }
}
