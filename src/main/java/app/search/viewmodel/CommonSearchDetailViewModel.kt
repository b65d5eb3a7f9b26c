/*
 * Holds the paging, query and analytics state shared by the search detail view models, whose
 * subclasses implement search for one result type. restoreState reads the query and ranking data
 * from a bundle and starts the first search. loadNextPage advances page and searches without a
 * loading state, stepping back if that page fails. Item clicks log an analytics event and post any
 * navigation event the navigator returns.
 */
package app.search.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.search.ItemClickAction
import app.search.NavigationEvent
import app.search.SearchItem
import app.task.ui.SearchNavigator
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class CommonSearchDetailViewModel(private val searchAnalytics: SearchAnalytics) : ScopedViewModel() {

    /**
     * Subclasses set this when a page comes back empty, and while it is true loadNextPage does
     * nothing.
     */
    protected var hasReachedEnd: Boolean = false

    private var totalCount: Int = 0
    private var totalRank: Int = 0
    protected var page: Int = 1
        private set
    protected val items: MutableList<SearchItem> = mutableListOf()
    protected var query: String = ""
    private var categoryCode: String = ""

    private val searchStateLiveData = MutableLiveData<Resource<List<SearchItem>>>()
    /**
     * Exposed as mutable so subclasses can assign Loading, Completed or Error directly.
     */
    val searchState: MutableLiveData<Resource<List<SearchItem>>> get() = searchStateLiveData

    private val eventResult = SingleEventLiveData<NavigationEvent>()
    val navigation: LiveData<NavigationEvent> = eventResult

    /**
     * Only paging and items restart, while query, categoryCode and the last searchState stay as
     * they were.
     */
    fun reset() {
        items.clear()
        page = 1
        hasReachedEnd = false
    }

    abstract fun search(query: String, withLoading: Boolean = true): Job

    private fun logSearchEvent(count: Int, total: Int, position: Int) = viewModelScope.launch {

        val bundle = bundleOf(
            InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to categoryCode,
            InteractionParam.SEARCH_TERM.toAnalyticsParam() to query,
            InteractionParam.SEARCH_COUNT.toAnalyticsParam() to count,
            InteractionParam.RANK_CATEGORY.toAnalyticsParam() to position,
            InteractionParam.RANK_TOTAL.toAnalyticsParam() to total,
        )

        searchAnalytics.logSearchAction(bundle)
    }

    fun onItemClicked(event: ItemClickAction, navigationUtil: SearchNavigator) {
        // The total rank adds the bundle's totalRank to the zero-based index: totalRank 10 and
        // itemIndex 2 log total 12 and category position 3.
        logSearchEvent(totalCount, totalRank + event.itemIndex, event.itemIndex + 1)
        navigationUtil.navigate(event)?.let {
            eventResult.postValue(it)
        }
    }

    fun loadNextPage() {
        if (!hasReachedEnd) {
            page += 1
            val requestedPage = page
            // A failed page steps back, so the next call asks for it again.
            search(query, false).invokeOnCompletion {
                // Rolls back only if page was not advanced again in the meantime: request 3
                // failing while page is still 3 sets page to 2.
                if (page == requestedPage && searchState.value is Resource.Error) page -= 1
            }
        }
    }

    fun restoreState(bundle: Bundle?) {
        // A null bundle gives empty strings and zero counts, and a blank query skips the first
        // search.
        query = bundle?.getString("selected_search_query_extra") ?: ""
        categoryCode = bundle?.getString("category_code_extra") ?: ""
        totalCount = bundle?.getInt("total_count_extra", 0) ?: 0
        totalRank = bundle?.getInt("total_rank_extra", 0) ?: 0
        if (query.isNotBlank()) {
            search(query)
        }
    }
}
