/*
 * Loads a user's badges, filters them by category, program, tag and unlock status, and turns them
 * into a flat list of category headers and badge rows for the UI. start fetches the badges into
 * allBadges and builds the filter options from them. Each select method records the checked
 * choices as id lists, and applyFilters then works from allBadges again from scratch, so filters
 * never stack on an earlier result. The chosen options, whether any filter is active and the
 * grouped list are published through separate streams, and single badges are fetched into two more
 * streams that share one loader.
 */
package app.badge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.SingleLiveEvent

import app.resource.Resource

import badge.ui.BadgeFilters
import badge.ui.BadgeListItem

import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.badge.model.BadgeCategory
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BadgeViewModel(
    private val getBadges: GetBadges,
    private val getSingleBadge: GetSingleBadge,
    private val translationsManager: TranslationsManager
) : ScopedViewModel() {

    /**
     * Carries the grouped list shown on screen. It is written by start and by every call of
     * applyFilters.
     */
    private val badgeListResult = MutableLiveData<Resource<List<BadgeListItem>>>()

    /**
     * Both single-badge streams are filled by the same loadBadge call. Keeping them apart lets an
     * observer tell a detail load from an unlock check.
     */
    private val _singleBadgeState = SingleLiveEvent<Resource<BadgeItem>>()
    val singleBadgeState: SingleLiveEvent<Resource<BadgeItem>> get() = _singleBadgeState

    private val _unlockState = SingleLiveEvent<Resource<BadgeItem>>()
    val unlockState: SingleLiveEvent<Resource<BadgeItem>> get() = _unlockState

    // ── Filter state ─────────────────────────────────────────────────────────

    private val noCategoryLabel by lazy {
        // Lazy, so each translation is looked up once, on first use, and then kept for the life of
        // the view model.
        translationsManager.getTranslationValueByKey(R.string.label_no_category)
    }
    private val noProgramLabel by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_no_program)
    }
    private val noTagsLabel by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_no_tags)
    }

    private val filterOptionsState = SingleLiveEvent<BadgeFilters>()
    private val categoriesFilter = SingleLiveEvent<List<BadgeCategory>>()
    private val programsFilter = SingleLiveEvent<List<TaskProgram>>()
    private val tagsFilter = SingleLiveEvent<List<Tag>>()
    private val statusesFilter = SingleLiveEvent<List<StatusItem>>()
    private val hasActiveFilters = SingleLiveEvent<Boolean>()

    /**
     * Stays null until the first successful load. Until then, the filterOptions?. steps in the
     * select and clear methods do nothing.
     */
    private var filterOptions: BadgeFilters? = null
    private var allBadges: List<BadgeItem> = emptyList()

    /**
     * The lists hold nullable ids because the leading "no category / program / tags" options are
     * built with null. A null entry selects badges that lack that field.
     */
    private var selectedCategoryUuids: List<String?> = emptyList()
    private var selectedProgramIds: List<Long?> = emptyList()
    private var selectedTagIds: List<Long?> = emptyList()
    private var selectedStatusResIds: List<Int> = emptyList()

    // ── Public LiveEvent accessors ────────────────────────────────────────────

    fun getBadgeListState(): MutableLiveData<Resource<List<BadgeListItem>>> {
        return badgeListResult
    }

    fun getFilterOptionsState(): SingleLiveEvent<BadgeFilters> {
        return filterOptionsState
    }

    fun getFilterOptions(): BadgeFilters? = filterOptions
    fun getCategoriesFilter(): SingleLiveEvent<List<BadgeCategory>> {
        return categoriesFilter
    }
    fun getProgramsFilter(): SingleLiveEvent<List<TaskProgram>> {
        return programsFilter
    }
    fun getTagsFilter(): SingleLiveEvent<List<Tag>> {
        return tagsFilter
    }
    fun getStatusesFilter(): SingleLiveEvent<List<StatusItem>> {
        return statusesFilter
    }
    fun getHasActiveFilters(): SingleLiveEvent<Boolean> {
        return hasActiveFilters
    }

    // ── Initial load ──────────────────────────────────────────────────────────

    fun start(userId: Long, tags: List<Tag>): Job = viewModelScope.launch {
        // Runs before the fetch, so the observer first gets the filtered list of the previous
        // allBadges (an empty list on the first call) and only then Loading.
        clearFilters()
        badgeListResult.value = Resource.Loading
        val result = getBadges.execute(userId)
        when (result) {
            is ExecutionResult.Success -> {
                allBadges = result.data
                rebuildFilterOptions(result.data)
                if (tags.isNotEmpty()) {
                    tagsFilter.value = tags
                    // Preselects the given tags by id only. The isChecked flags of the freshly
                    // built tag options are not touched here.
                    selectedTagIds = tags.map { it.id }
                    applyFilters()
                } else {
                    // Unfiltered path. Headers appear only if some badge has a category, unlike
                    // applyFilters, which always shows them.
                    badgeListResult.value = Resource.Completed(groupByCategory(result.data))
                }
            }

            is ExecutionResult.ApiError -> badgeListResult.value =
                Resource.Error(result.modifiedResponse)

            is ExecutionResult.NetworkError -> badgeListResult.value =
                Resource.Error(result.errorMessage)
        }
    }

    // ── Filter setters ────────────────────────────────────────────────────────

    fun selectCategories(categories: List<BadgeCategory>) {
        // Replaces the stored options with the caller's list, so the next filterOptions read
        // reflects the dialog's checked state.
        filterOptions?.categories = categories
        val selected = categories.filter { it.isChecked }
        categoriesFilter.value = selected
        selectedCategoryUuids = selected.map { it.uuid }
        applyFilters()
    }

    fun selectPrograms(programs: List<TaskProgram>) {
        filterOptions?.programs = programs
        val selected = programs.filter { it.isChecked }
        programsFilter.value = selected
        selectedProgramIds = selected.map { it.id }
        applyFilters()
    }

    fun selectTags(tags: List<Tag>) {
        filterOptions?.tags = tags
        val selected = tags.filter { it.isChecked }
        tagsFilter.value = selected
        selectedTagIds = selected.map { it.id }
        applyFilters()
    }

    fun selectStatuses(statuses: List<StatusItem>) {
        filterOptions?.statuses = statuses
        val selected = statuses.filter { it.isChecked }
        statusesFilter.value = selected
        // The early return means that if any checked status has a null statusResId, the method
        // exits after publishing the selection. The stored ids and the list are then left
        // unchanged.
        selectedStatusResIds = selected.map { it.statusResId ?: return }
        applyFilters()
    }

    fun clearFilters() {
        // Unchecks the very option objects handed out through filterOptionsState, so the UI sees
        // them cleared as well.
        filterOptions?.categories?.forEach { it.isChecked = false }
        filterOptions?.programs?.forEach { it.isChecked = false }
        filterOptions?.tags?.forEach { it.isChecked = false }
        filterOptions?.statuses?.forEach { it.isChecked = false }
        selectedCategoryUuids = emptyList()
        selectedProgramIds = emptyList()
        selectedTagIds = emptyList()
        selectedStatusResIds = emptyList()
        categoriesFilter.value = emptyList()
        programsFilter.value = emptyList()
        tagsFilter.value = emptyList()
        statusesFilter.value = emptyList()
        // Re-running the filters with every selection empty republishes all badges and sets
        // hasActiveFilters to false.
        applyFilters()
    }

    fun loadSingleBadge(userId: Long, badgeId: Long): Job = viewModelScope.launch {
        _singleBadgeState.value = Resource.Loading
        _singleBadgeState.value = loadBadge(userId, badgeId)
    }

    fun checkBadgeUnlock(userId: Long, badgeId: Long): Job = viewModelScope.launch {
        _unlockState.value = Resource.Loading
        _unlockState.value = loadBadge(userId, badgeId)
    }

    private suspend fun loadBadge(userId: Long, badgeId: Long): Resource<BadgeItem> {
        return when (val result = getSingleBadge.execute(userId, badgeId)) {
            is ExecutionResult.Success -> Resource.Completed(result.data)
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    /**
     * Different filter kinds combine with AND, and choices within one kind combine with OR.
     * Example: categories {A, B} plus status locked-only keeps the locked badges that are in A or
     * in B.
     */
    private fun applyFilters() {
        var filtered = allBadges
        var hasFilters = false

        if (selectedCategoryUuids.isNotEmpty()) {
            hasFilters = true
            // A null uuid in the selection matches badges whose category, or whose category's
            // uuid, is null.
            filtered = filtered.filter { selectedCategoryUuids.any { uuid -> uuid == it.category?.uuid } }
        }
        if (selectedProgramIds.isNotEmpty()) {
            hasFilters = true
            filtered = filtered.filter { selectedProgramIds.any { id -> id == it.program?.id } }
        }
        if (selectedTagIds.isNotEmpty()) {
            hasFilters = true
            // A null tag id (the "no tags" option) matches badges without tags
            filtered = filtered.filter { selectedTagIds.any { id -> it.tags?.takeIf { tags -> tags.isNotEmpty() }?.any { tag -> tag.id == id } ?: (id == null) } }
        }
        if (selectedStatusResIds.isNotEmpty()) {
            hasFilters = true
            // A badge is kept if any selected status matches it. Locked-only keeps badges that are
            // not unlocked, and any other status keeps unlocked ones.
            filtered = filtered.filter {
                // Selecting both status options therefore keeps every badge.
                selectedStatusResIds.any { resId ->
                    if (resId == R.string.label_badge_locked_only) !it.isUnlocked else it.isUnlocked
                }
            }
        }
        hasActiveFilters.value = hasFilters
        // Always passes isFiltered = true, so category headers are shown even when no filter is
        // active.
        badgeListResult.value = Resource.Completed(groupByCategory(filtered, true))
    }

    // ── Grouping helpers ──────────────────────────────────────────────────────

    private fun groupByCategory(
        badges: List<BadgeItem>,
        isFiltered: Boolean = false
    ): List<BadgeListItem> {
        // With no categorised badges and no filtering, the list is plain badge rows without
        // headers.
        val showCategoryHeader = badges.any { it.category != null } || isFiltered
        // Groups by category title, so badges whose category or title is null share one group,
        // headed by noCategoryLabel. Keys are ordered case-insensitively with null first. The
        // second comparator breaks ties so that "Apple" and "apple" stay separate groups instead
        // of being merged as one key. Example: keys "beta", null, "Alpha" come out as null,
        // "Alpha", "beta".
        return badges
            .groupBy { it.category?.title }
            .toSortedMap(compareBy<String?, String?>(nullsFirst<String>()) { it?.lowercase() }.then(nullsFirst<String>()))
            .flatMap { buildCategorySection(showCategoryHeader, it) }
    }

    private fun buildCategorySection(
        showCategoryHeader: Boolean,
        badgeMapEntry: Map.Entry<String?, List<BadgeItem>>
    ): MutableList<BadgeListItem> = mutableListOf<BadgeListItem>().apply {
        if (showCategoryHeader) {
            add(
                element = BadgeListItem.Category(
                    title = badgeMapEntry.key ?: noCategoryLabel
                )
            )
        }

        val badgeItems = badgeMapEntry.value.map {
            BadgeListItem.Badge(
                badge = it
            )
        }
        // The last badge of a section has no divider
        badgeItems.lastOrNull()?.showDivider = false
        addAll(
            elements = badgeItems
        )

    }

    private fun rebuildFilterOptions(badges: List<BadgeItem>) {
        // distinct relies on the model's equality, so equal categories seen on several badges
        // appear once. The "none" option is put at index 0 so it lists first.
        val categories = badges.mapNotNull { it.category }.distinct().toMutableList()
        categories.add(0, BadgeCategory(null, "- $noCategoryLabel -", null))
        val programs = badges.mapNotNull { it.program }.distinct().toMutableList()
        programs.add(0, TaskProgram(null, "- $noProgramLabel -"))
        // Tags come only from badges that have at least one tag, flattened and deduplicated across
        // all badges.
        val tags = badges.filter { (it.tags?.size ?: 0) > 0 }
            .flatMap { it.tags ?: emptyList() }.distinct().toMutableList()
        tags.add(0, Tag(null, "- $noTagsLabel -"))
        // Builds the two status options in this order: unlocked-only, then locked-only. Each pairs
        // its translated label with the resource id that applyFilters checks.
        val statuses = listOf(
            R.string.label_badge_unlocked_only,
            R.string.label_badge_locked_only
        ).map { StatusItem(translationsManager.getTranslationValueByKey(it), it) }
        // Builds a new options object on every load. Earlier selections on the old objects are not
        // carried over.
        filterOptions = BadgeFilters(categories, programs, tags, statuses)
        filterOptionsState.value = filterOptions
    }
}
