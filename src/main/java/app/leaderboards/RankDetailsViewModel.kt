/*
 * Loads pages of positions for one rank of a leaderboard, filtered by the given strings, and
 * exposes them, an end-of-list signal and error text to observers. Requests run in viewModelScope,
 * and the page counter steps back only when a request for the counter's current page above 1
 * fails.
 */
package app.leaderboards

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetPositions
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class RankDetailsViewModel(
    private val getPositions: GetPositions
) : ScopedViewModel() {
    val positionsData = MutableLiveData<List<Position>>()
    val errorMessage = MutableLiveData<String>()
    var page = 1
    val refreshEvent = SingleLiveEvent<Unit>()

    @SuppressLint("NullSafeMutableLiveData")
    fun getPositions(
        leaderboardId: String,
        rankId: Long,
        filters: List<String>,
        page: Int
    ) = viewModelScope.launch {
        // Result types other than the three handled ones reach the empty else branch and change
        // nothing.
        when (val result = getPositions.execute(leaderboardId, rankId, filters, page)) {
            is ExecutionResult.Success -> {
                val data = result.data
                // An empty follow-up page means there is nothing more to load
                if (page > 1 && data.isEmpty()) {
                    refreshEvent.call()
                    return@launch
                }
                positionsData.value = data
            }
            is ExecutionResult.NetworkError -> {
                // A failed later page steps the counter back, so the next loader row asks again.
                if (page > 1 && page == this@RankDetailsViewModel.page)
                    // A failure for an older page while the counter is already further on leaves
                    // the counter as it is.
                    this@RankDetailsViewModel.page--
                errorMessage.value = result.errorMessage
            }
            is ExecutionResult.ApiError -> {
                // API errors roll the counter back under the same condition, then show the
                // modified response.
                if (page > 1 && page == this@RankDetailsViewModel.page)
                    this@RankDetailsViewModel.page--
                errorMessage.value = result.modifiedResponse
            }
            else -> {
            }
        }
    }
}
