/*
 * Loads a community's leaderboards page by page and, once a leaderboard is selected, its ranks
 * page by page. restoreSelectedCommunity starts the first leaderboard fetch; if page 1 holds
 * exactly one leaderboard, it is selected and its ranks are fetched at once. The loadNext methods
 * raise a page counter and fetch without a loading state; a failed paging fetch lowers the counter
 * again. Each list builds up across pages, and the same list instance is sent out in every
 * Resource, on errors too. openProfile sends a profile id to navigate to only when the permission
 * manager allows reading other profiles.
 */
package app.leaderboards

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.leaderboard2.LeaderboardItem
import app.leaderboard2.RankItem
import app.leaderboard2.createLeaderboardItems
import app.leaderboard2.createRankItems
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import com.evrinex.core.leaderboards.interactor.GetRanks
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

class CommunityLeaderboardsViewModel(
    private val getLeaderboardsUseCase: GetLeaderboards,
    private val getRanksUseCase: GetRanks,
    private val permissionsManager: PermissionsManager
) : ScopedViewModel() {

    /**
     * Null means no community was restored; it is passed to the use case as it is.
     */
    private var selectedCommunityId: Long? = null

    private val leaderboardsState = MutableLiveData<Resource<List<LeaderboardItem>>>()
    val leaderboardsStateLiveData: LiveData<Resource<List<LeaderboardItem>>>
        get() = leaderboardsState
    /**
     * Page 1 replaces the list; any higher page adds to it.
     */
    private var leaderboardPage = 1
    /**
     * Set when a page comes back empty, and then loadNextLeaderboardPage does nothing.
     */
    private var leaderboardsExhausted = false
    private val leaderboardList = mutableListOf<LeaderboardItem>()

    private val _selectedLeaderboard = MutableLiveData<Leaderboard>()
    val selectedLeaderboard: LiveData<Leaderboard> get() = _selectedLeaderboard

    private val _profileNavigation = SingleLiveEvent<Long>()
    val profileNavigation: LiveData<Long> get() = _profileNavigation

    private val ranksState = MutableLiveData<Resource<List<RankItem>>>()
    val ranksStateLiveData: LiveData<Resource<List<RankItem>>>
        get() = ranksState
    private var rankPage = 1
    private var ranksExhausted = false
    private val rankList = mutableListOf<RankItem>()

    fun loadNextLeaderboardPage() {
        if (leaderboardsExhausted) return
        // The page is raised before the fetch; a failure lowers it back, e.g. 2 becomes 3, then 2
        // again after an error.
        leaderboardPage++
        fetchLeaderboards(false)
    }

    fun loadNextRankPage() {
        if (ranksExhausted) return
        rankPage++
        fetchRanks(false)
    }

    fun restoreSelectedCommunity(bundle: Bundle?) {
        bundle?.let {
            // -1 is the default for a missing key, and in that case the selection stays as it was.
            val communityId = it.getLong("selected_community_extra_id", -1)
            if (communityId != -1L) {
                selectedCommunityId = communityId
            }
        }
        // Runs even for a null bundle, with a loading state.
        fetchLeaderboards()
    }

    fun openProfile(profileId: Long) {
        // Without the permission the call does nothing.
        if (permissionsManager.canReadOtherProfile()) {
            _profileNavigation.value = profileId
        }
    }

    private fun fetchLeaderboards(
        withLoading: Boolean = true
    ) = viewModelScope.launch {

        // Only first loads show Loading; paging keeps the current list on screen.
        if (withLoading) leaderboardsState.value = Resource.Loading

        leaderboardsState.value = when (val result =
            getLeaderboardsUseCase(selectedCommunityId, leaderboardPage)) {
            is ExecutionResult.Success -> {
                // A first page replaces the list; later pages first drop the trailing loader item
                // and then append.
                if (leaderboardPage == 1) {
                    leaderboardList.clear()
                } else {
                    leaderboardList.removeAll { it is LeaderboardItem.LoaderItem }
                }
                leaderboardsExhausted = result.data.isEmpty()
                // With exactly one leaderboard on page 1, paging stops, that leaderboard becomes
                // selected and its ranks load in a separate coroutine, which reads the value that
                // was just set.
                if (result.data.size == 1 && leaderboardPage == 1) {
                    leaderboardsExhausted = true
                    _selectedLeaderboard.value = result.data.first()
                    fetchRanks()
                }
                // The flag says whether more pages may follow, e.g. a page of 5 on page 1 gives
                // true.
                leaderboardList.addAll(
                    result.data.createLeaderboardItems(!leaderboardsExhausted)
                )
                Resource.Completed(leaderboardList)
            }

            is ExecutionResult.ApiError -> {
                // Only paging fetches raised the page, so only they lower it.
                if (!withLoading) leaderboardPage--
                Resource.Error(result.modifiedResponse, leaderboardList)
            }

            is ExecutionResult.NetworkError -> {
                if (!withLoading) leaderboardPage--
                Resource.Error(result.errorMessage, leaderboardList)
            }
        }
    }

    private fun fetchRanks(
        withLoading: Boolean = true
    ) = viewModelScope.launch {
        // Ranks need a selected leaderboard; without one the call returns before anything changes.
        val leaderboard = selectedLeaderboard.value ?: return@launch

        if (withLoading) ranksState.value = Resource.Loading

        ranksState.value = when (val result =
            getRanksUseCase.execute(leaderboard.id, page = rankPage)) {
            is ExecutionResult.Success -> {
                if (rankPage == 1) {
                    rankList.clear()
                } else {
                    rankList.removeAll { it is RankItem.RankLoaderItem }
                }
                // An empty page ends rank paging and adds nothing; any other page is added with
                // the loader flag always true.
                ranksExhausted = result.data.isEmpty()
                if (!ranksExhausted) {
                    rankList.addAll(
                        result.data.createRankItems(leaderboard.leaderboardType, true)
                    )
                }
                Resource.Completed(rankList)
            }

            is ExecutionResult.ApiError -> {
                // Lowers the page raised by loadNextRankPage, so the same page is requested again
                // next time.
                if (!withLoading) rankPage--
                Resource.Error(result.modifiedResponse, rankList)
            }

            is ExecutionResult.NetworkError -> {
                if (!withLoading) rankPage--
                Resource.Error(result.errorMessage, rankList)
            }
        }
    }
}
