/*
 * Drives a paged activity feed: it picks which feed to fetch from the shown profile and the user's
 * permissions, pages through it, and publishes every result as a FeedState on one LiveData.
 * reload() launches a fetch and then advances page at once, and a failed fetch steps page back so
 * that the same page is retried. Filter options are fetched and translated into filterItems, and
 * applying or clearing them resets paging to page 1 and reloads. loadProfileFromArguments should
 * run before the first reload, because whether the feed is the user's own is fixed on first use.
 */
package app.feed.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.state.FeedState
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import kotlinx.coroutines.launch

class MenuFeedViewModel(
        private val feedInteractors: FeedInteractors,
        private val translationsManager: TranslationsManager,
        private val permissionsManager: PermissionsManager,
        private val currentProfileManager: CurrentProfileManager
) : ScopedViewModel() {

    /**
     * Next page number to request, starting at 1. reload() increments it and failed loads
     * decrement it.
     */
    private var page = 1
    private var reachedEnd = false
    /**
     * Items shown so far, plus a trailing LoadMore marker while more pages may exist.
     */
    private var feedItems = mutableListOf<FeedItem>()
    private val feedLiveData = MutableLiveData<FeedState>()

    /**
     * itemType values of the checked filters, sent with every feed request.
     */
    private val selectedItemTypes: ArrayList<String> = ArrayList()

    private var filterItems: ArrayList<FeedFilterItem> = ArrayList()

    private var filtersApplied = false

    private var profileId: Long? = null



    private fun loadFeeds(
        profileId : Long?
    ) = viewModelScope.launch {
        // Read before the suspending fetch, because reload() increments page once the launch
        // returns. On success this flag clears the list, so page 1 replaces earlier items instead
        // of extending them.
        val firstPage = page == 1
        val result = feedInteractors.getFeedItems(profileId,page,selectedItemTypes)
        if (firstPage && result is ExecutionResult.Success) feedItems.clear()
        // A failed page steps back, so the next reload() asks for it again.
        if (result !is ExecutionResult.Success) page--
        val newState = when (result) {
            is ExecutionResult.Success -> buildFeedState(result.data)
            is ExecutionResult.ApiError -> FeedState.Error(result.modifiedResponse ?: "Oops, something went wrong")
            is ExecutionResult.NetworkError -> FeedState.Error(result.errorMessage ?: "Oops, something went wrong")
        }
        feedLiveData.value = newState
    }

    /**
     * Same paging rules as loadFeeds, but for the signed-in user's own feed with no profile id.
     */
    private fun loadOwnFeeds() = viewModelScope.launch {
        val firstPage = page == 1
        val result = feedInteractors.getOwnFeed(page,selectedItemTypes)
        if (firstPage && result is ExecutionResult.Success) feedItems.clear()
        if (result !is ExecutionResult.Success) page--
        val newState = when (result) {
            is ExecutionResult.Success -> buildFeedState(result.data)
            is ExecutionResult.ApiError -> FeedState.Error(result.modifiedResponse ?: "Oops, something went wrong")
            is ExecutionResult.NetworkError -> FeedState.Error(result.errorMessage ?: "Oops, something went wrong")
        }
        feedLiveData.value = newState
    }

    // Whether the shown feed belongs to the signed-in user; evaluated once on first use
    private val currentUserLazy = lazy {
        // Compared at first access only. A null profileId matched against a null current user also
        // counts as the user's own feed.
        val profileId = profileId
        val userProfileId = currentProfileManager.currentUser?.id
        profileId == userProfileId
    }

    private val isCurrentUser by currentUserLazy

    private fun buildFeedState(items: List<FeedItem>): FeedState {

        // the first page replaces the list, later pages drop the old "load more" marker
        if (page == 1) feedItems.clear()
        else feedItems.removeAll(IsLoadMoreFilter)

        feedItems.addAll(items)

        // An empty page marks the end, so no LoadMore marker is appended. For example, 10 items
        // give 10 entries plus LoadMore, while 0 items add no marker.
        reachedEnd = items.isEmpty()
        if (!reachedEnd) {
            feedItems.add(FeedItem.LoadMore())
        }
        // A copy is published, so later changes to feedItems don't alter a state that observers
        // already hold.
        return FeedState.FeedCompleted(feedItems.toList())
    }

    fun applyFilters(filters: List<FeedFilterItem>) {
        selectedItemTypes.clear()
        feedItems.clear()
        filterItems = ArrayList(filters)
        // Only checked filters with a non-null itemType contribute. For example, three filters
        // with two checked, one of them with a null type, yield one type.
        filters.forEach { feedFilterItem ->
            if (feedFilterItem.isChecked) {
                val type = feedFilterItem.itemType
                if (type != null) {
                    selectedItemTypes.add(type)
                }
            }
        }
        feedLiveData.value = FeedState.GetTypes(selectedItemTypes)
        // Paging restarts, so reload() requests page 1 with the new types.
        page = 1
        reload()
        filtersApplied = true
    }

    /**
     * Overrides the next page to request, which also decides whether a successful load clears the
     * list.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    fun clearFilters() {
        val newFilters = arrayListOf<FeedFilterItem>()
        // The same filter objects are unchecked in place and kept, so callers holding them see the
        // change.
        filterItems.forEach {
            it.isChecked = false
            newFilters.add(it)
        }
        filterItems.clear()
        feedItems.clear()
        filterItems.addAll(newFilters)
        filtersApplied = false
        feedLiveData.value = FeedState.GetTypes(arrayListOf())
        page = 1
        reload()
    }

    fun getFilterItems(): ArrayList<FeedFilterItem> {
        return filterItems
    }

    fun loadFilterItems() {
        // Filters are fetched only when at least one feed is enabled; otherwise nothing is
        // emitted.
        if (permissionsManager.isGeneralFeedEnabled() || permissionsManager.isOwnFeedEnabled())
        viewModelScope.launch {
            val result = feedInteractors.getFeedFilterItems.execute()
            // Success appends the translated filters to filterItems rather than replacing them,
            // and errors are published as FeedState.Error.
            when (result) {
                is ExecutionResult.Success -> filterItems.addAll(translateFilters(result.data.toCollection(ArrayList())))
                is ExecutionResult.ApiError -> feedLiveData.value = FeedState.Error(result.modifiedResponse ?: "Oops, something went wrong")
                is ExecutionResult.NetworkError -> feedLiveData.value = FeedState.Error(result.errorMessage ?: "Oops, something went wrong")
            }
        }
    }

    fun reload() {
        // The current user with the general feed loads with a null profile id, and own-feed-only
        // users load their own feed. Other profiles need the general feed, and any other case
        // yields an empty completed feed.
        if (isCurrentUser && permissionsManager.isGeneralFeedEnabled()) {
            loadFeeds(null)
        } else if (isCurrentUser && permissionsManager.isOwnFeedEnabled()) {
            loadOwnFeeds()
        } else if (!isCurrentUser && permissionsManager.isGeneralFeedEnabled()) {
            loadFeeds(profileId)
        }
        else {
            feedLiveData.value = FeedState.FeedCompleted(arrayListOf())
        }
        // Runs right after the launch, not after the fetch. For example, page 1 requests 1 and
        // page becomes 2; if that request fails, page returns to 1.
        page++
    }

    fun getPage() = page

    /**
     * Exposes the mutable LiveData itself rather than a read-only view.
     */
    fun getFeedLiveData(): MutableLiveData<FeedState> {
        return feedLiveData
    }

    private fun translateFilters(filters: ArrayList<FeedFilterItem>): ArrayList<FeedFilterItem> {
        val feedFilters = ArrayList<FeedFilterItem>()
        filters.forEach {
            // Known label keys map to translated strings, and any other label becomes an empty
            // string.
            val translatedLabel = when(it.label){
                "feed.filter.task_completed" -> translationsManager.getTranslationValueByKey(R.string.feed_filter_task_completed)
                "feed.filter.task_completed_points" -> translationsManager.getTranslationValueByKey(R.string.feed_filter_task_completed_points)
                "label.post_comment" -> translationsManager.getTranslationValueByKey(R.string.label_post_comment)
                "label.task_comment" -> translationsManager.getTranslationValueByKey(R.string.label_task_comment)
                "feed.filter.task_started" -> translationsManager.getTranslationValueByKey(R.string.feed_filter_task_started)
                "feed.filter.level.awarded" -> translationsManager.getTranslationValueByKey(R.string.feed_filter_level_awarded)
                "feed.filter.post_created" -> translationsManager.getTranslationValueByKey(R.string.feed_filter_post_created)
                "feed.filter.badge.awarded" -> translationsManager.getTranslationValueByKey(R.string.feed_filter_badge_awarded)
                else -> ""
            }
            // copy keeps every other field of the filter and replaces only the label.
            feedFilters.add(it.copy(
                    label = translatedLabel
            ))
        }
        return feedFilters
    }


    fun loadProfileFromArguments(bundle: Bundle?) {
        // On API 33 and above the typed getParcelable is used; older versions read an untyped
        // Parcelable and safe-cast it, which gives null on a type mismatch.
        val target : Profile? = if (bundle == null) null
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
            "profile_extra",
            Profile::class.java
        )
        else bundle.getParcelable<Parcelable>("profile_extra") as? Profile

        // Without a profile argument, the feed shows the current user's profile.
        profileId = if (target != null) target.id else currentProfileManager.currentUser?.id
        reload()
    }

    /**
     * Stateless predicate passed to removeAll to drop LoadMore markers.
     */
    private object IsLoadMoreFilter : (FeedItem) -> Boolean {
        override fun invoke(it: FeedItem): Boolean {
            return it is FeedItem.LoadMore
        }
    }

}
