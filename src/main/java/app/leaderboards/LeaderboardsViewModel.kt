/*
 * Loads pages of leaderboards and checks a permission before passing on another user's profile id,
 * exposing results, an end-of-list signal, errors and the chosen id as observable fields. Each
 * fetch runs in its own viewModelScope coroutine, and a failed fetch never touches the page
 * counter.
 */
package app.leaderboards

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class LeaderboardsViewModel(
    private val getLeaderboards: GetLeaderboards,
    private val permissionsManager: PermissionsManager
) : ScopedViewModel() {
    val leaderboardsData = MutableLiveData<List<Leaderboard>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Paging counter kept for outside code; fetchLeaderboards uses only its argument and never
     * reads or changes this field.
     */
    var page = 1
    val refreshEvent = SingleLiveEvent<Unit>()
    val profileIdEvent = SingleLiveEvent<Long>()

    @SuppressLint("NullSafeMutableLiveData")
    fun fetchLeaderboards(page: Int) =
        viewModelScope.launch {
                when (val result = getLeaderboards.invoke(page = page)) {
                    is ExecutionResult.Success -> {
                        val data = result.data
                        // An empty follow-up page means there is nothing more to load
                        if (page > 1 && data.isEmpty()) {
                            refreshEvent.call()
                            return@launch
                        }
                        // A first page with no entries is still published here as an empty list.
                        leaderboardsData.value = data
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

    fun selectProfile(profileId: Long) {
        // Without the permission the selection is dropped silently, so profileIdEvent is not set.
        if (!permissionsManager.canReadOtherProfile()) return

        profileIdEvent.value = profileId
    }
}
