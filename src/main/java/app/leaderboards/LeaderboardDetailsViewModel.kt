/*
 * Loads one leaderboard and pages of its ranks through two use cases, and publishes the data, an
 * end-of-list signal and error text to observable fields. Each call launches its own coroutine in
 * viewModelScope and sets the matching field when the result arrives. The page counter changes
 * here only when a failed request was for the counter's current page above 1, which steps it back
 * by one.
 */
package app.leaderboards

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetLeaderboardById
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class LeaderboardDetailsViewModel(
    private val getRanks: GetRanks,
    private val getLeaderboardById: GetLeaderboardById
) : ScopedViewModel() {
    val leaderboardData = MutableLiveData<Leaderboard>()
    val ranksData = MutableLiveData<List<Rank>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Paging counter that outside code may read and set; getRanks takes the requested page as a
     * separate argument and compares it with this field.
     */
    var page = 1
    val refreshEvent = SingleLiveEvent<Unit>()

    @SuppressLint("NullSafeMutableLiveData")
    fun getLeaderboard(id: String) =
        viewModelScope.launch {
                // Any result type other than the three handled ones falls to the empty else branch
                // and leaves every field unchanged.
                when (val result = getLeaderboardById.execute(id)) {
                    is ExecutionResult.Success -> {
                        leaderboardData.value = result.data
                    }
                    is ExecutionResult.ApiError -> {
                        errorMessage.value = result.modifiedResponse
                    }
                    is ExecutionResult.NetworkError -> {
                        errorMessage.value = result.errorMessage
                    }
                    else -> {
                    }
                }
        }

    @SuppressLint("NullSafeMutableLiveData")
    fun getRanks(
        id: String,
        filters: List<String>?,
        page: Int
    ) = viewModelScope.launch {
        when (val result = getRanks.execute(id, filters, page)) {
            is ExecutionResult.Success -> {
                val data = result.data
                // An empty follow-up page means there is nothing more to load
                if (page > 1 && data.isEmpty()) {
                    refreshEvent.call()
                    return@launch
                }
                // A first page with no ranks still lands here, so observers get an empty list
                // instead of the refresh event.
                ranksData.value = data
            }
            is ExecutionResult.NetworkError -> {
                // A failed later page steps the counter back, so the next loader row asks again.
                if (page > 1 && page == this@LeaderboardDetailsViewModel.page)
                    // Example: with the counter at 3, a failed request for page 3 sets it to 2,
                    // while a failure for page 2 or page 1 leaves it at 3.
                    this@LeaderboardDetailsViewModel.page--
                errorMessage.value = result.errorMessage
            }
            is ExecutionResult.ApiError -> {
                // API errors roll the counter back under the same condition, then report the
                // modified response text.
                if (page > 1 && page == this@LeaderboardDetailsViewModel.page)
                    this@LeaderboardDetailsViewModel.page--
                errorMessage.value = result.modifiedResponse
            }
            else -> {
            }
        }
    }
}
