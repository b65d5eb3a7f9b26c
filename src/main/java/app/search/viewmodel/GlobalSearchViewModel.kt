/*
 * Backs the global search screen. search() fetches one preview per category; on success it
 * replaces the stored query and previews, rebuilds the chips and publishes the result through
 * searchState. handleEvent() later maps a click on an item, a see-all button or a chip back to one
 * of those stored previews and computes its ranks from item counts. It then either builds a
 * navigation event or logs the click and asks the navigator, so clicks do nothing until a search
 * has succeeded.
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
import app.search.SearchChip
import app.task.ui.SearchCategoryBuilder
import app.task.ui.SearchNavigator
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.SearchAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.evrinex.core.search.interactor.GetSearchResultsPreview
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.analytics.model.toAnalyticsParam
import kotlinx.coroutines.launch

class GlobalSearchViewModel(
    private val chipsListBuilder: SearchCategoryBuilder,
    private val getSearchResultsPreview: GetSearchResultsPreview,
    private val searchAnalytics: SearchAnalytics,
) : ScopedViewModel() {

    /**
     * Query of the last successful search, used for ranks and analytics; errors do not update it.
     */
    private var query: String = ""
    /**
     * Previews of the last successful search, in the order that handleEvent indexes them by
     * category.
     */
    private val previews = mutableListOf<SearchResultPreview>()

    val chips = MutableLiveData<List<SearchChip>>()
    val searchState = MutableLiveData<Resource<List<SearchResultPreview>>>()

    /**
     * Private mutable source of navigation events; observers only get the read-only navigation
     * view.
     */
    private val navigationEvent: SingleEventLiveData<NavigationEvent> = SingleEventLiveData()
    val navigation: LiveData<NavigationEvent> = navigationEvent

    fun loadChips() {
        chips.value = chipsListBuilder.defaultCategories()
    }

    fun handleEvent(
        event: ItemClickAction,
        navigationUtil: SearchNavigator,
    ) {
        val isChip = event is ItemClickAction.OnChipCategoryClicked
        // Chip category indices are offset by one against the preview list
        val itemCategoryIndex = if (isChip) {
            // A chip with categoryIndex 0 gives -1, which getOrNull turns into null, so that click
            // is ignored.
            event.categoryIndex - 1
        } else {
            event.categoryIndex
        }
        // Chip clicks take the same path as see-all clicks and build a navigation event instead of
        // being logged here.
        val isSeeAll = event is ItemClickAction.OnSeeAllClicked || isChip
        val category = previews.getOrNull(itemCategoryIndex)
        if (category != null) {
            // Totals count items across all previews; with totals [3, 5], categoryIndex 1 and
            // itemIndex 0, searchCount is 8, rankCategory is 1 and rankTotal is 3 + 1 = 4.
            val searchCount = previews.sumOf { it.totalItems }
            val rankCategory = event.itemIndex + 1
            val rankTotal = previews.take(itemCategoryIndex).sumOf { it.totalItems } + rankCategory
            val navEvent = if (isSeeAll) {
                navigationUtil.searchIntent(
                    category,
                    query,
                    searchCount,
                    rankTotal,
                )
            } else {
                // For a single-item click, the value returned by navigate() becomes navEvent after
                // the click has been logged.
                logSearchEvent(
                    bundleOf(
                        InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to category.categoryCode,
                        InteractionParam.SEARCH_TERM.toAnalyticsParam() to query,
                        InteractionParam.SEARCH_COUNT.toAnalyticsParam() to searchCount,
                        InteractionParam.RANK_CATEGORY.toAnalyticsParam() to rankCategory,
                        InteractionParam.RANK_TOTAL.toAnalyticsParam() to rankTotal,
                    ))
                navigationUtil.navigate(event)
            }
            // Only a non-null event is posted, and postValue delivers it on the main thread.
            if (navEvent != null) {
                navigationEvent.postValue(navEvent)
            }
        }
    }

    /**
     * Launched in viewModelScope, so pending logging is cancelled when the ViewModel is cleared.
     */
    fun logSearchEvent(bundle: Bundle) = viewModelScope.launch {
        searchAnalytics.logSearchAction(bundle)
    }

    fun search(query: String, withLoading: Boolean = true) = viewModelScope.launch {
        // Passing withLoading as false keeps the current results visible while the request runs.
        if (withLoading) searchState.value = Resource.Loading
        searchState.value = when (val result = getSearchResultsPreview(query)) {
            is ExecutionResult.Success -> {
                // Query, previews and chips change only on success, so after an error handleEvent
                // still works on the previous results.
                this@GlobalSearchViewModel.query = query
                previews.clear()
                previews.addAll(result.data)
                chips.value = chipsListBuilder.buildCategories(result.data)
                Resource.Completed(result.data)
            }
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage ?: "")
        }
    }
}
