/*
 * Shows the badges of the user whose id arrives in the launching intent, with filter chips for
 * categories, programs, tags and statuses above the list. onCreate reads the extras, builds the
 * adapter and views, registers the observers, and only then starts the view model with the user id
 * and the preselected tags. Each chip opens a selection dialog seeded with copies of the view
 * model's current filter options and sends the chosen items back through the matching select call.
 * The view model then publishes list state and per-filter selections, which the observers turn
 * into list, empty-state, shimmer, chip colour and chip label updates.
 */
package com.evrinex.evrinex.bundleBadge.view.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.badges.BadgeDetailsDialog
import app.resource.Resource
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import app.ui.onClick
import app.ui.setShimmerVisible
import app.ui.srcAtopFilter
import app.ui.tintBackground
import app.ui.withAlpha
import badge.ui.BadgeFilters
import badge.ui2.BadgeListAdapter
import com.evrinex.core.badge.model.BadgeCategory
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import app.ui.binding.BadgesActivityBinding
import app.ui.binding.FilterHeaderBinding
import todo.filter.ListFilterDialog
import statusfilter.StatusSelectorDialog
import tags.selector.TagsSelectorSheet

class BadgeListScreen : ProfileActivity() {

    lateinit var binding: BadgesActivityBinding
    val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    /**
     * Uses the configured secondary colour string when every link in the chain is non-null,
     * otherwise the brand_secondary resource; toColorInt throws on a string it cannot parse, so
     * only a null falls back.
     */
    private val secondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.toColorInt()
            ?: ContextCompat.getColor(this, R.color.brand_secondary)
    }

    private val lightColor by lazy {
        ContextCompat.getColor(this, R.color.n50)
    }

    private val darkColor by lazy {
        ContextCompat.getColor(this, R.color.n500)
    }

    lateinit var adapter: BadgeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields 0, which then identifies the user only if the current user's id
        // is also 0.
        val userID = intent.getLongExtra("user_id_extra", 0L)
        // API 33 and later take the typed overload; earlier versions use the untyped one, and a
        // missing extra on either path becomes an empty list below.
        val tags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("selected_tags_extra", Tag::class.java)
        else
            intent.getParcelableArrayListExtra("selected_tags_extra")
        val tagsList = tags ?: emptyList()
        val user = userManager.currentUser

        binding.toolbar.setupToolbar(this, false, Color.BLACK, -1)
        // False when there is no current user, because a null id never equals a Long; this flag
        // picks both the adapter mode and the screen title.
        val isMyBadges = user?.id == userID
        // The adapter reports the tapped position together with the full list it holds, so the
        // details dialog can open at that item and page through the rest.
        adapter = BadgeListAdapter(isMyBadges) { position, badges ->
            showBadgeDetailsFragment(position, badges, userID)
        }
        binding.navigationTitle.setTranslatedText(
            if (isMyBadges)
                R.string.label_your_badges
            else
                R.string.label_achievements,
            -1
        )
        binding.badgesList.run {
            layoutManager = LinearLayoutManager(this@BadgeListScreen)
            // Inside run the bare name adapter is the RecyclerView's own property, so the
            // activity's field must be qualified to be assigned to it.
            adapter = this@BadgeListScreen.adapter
        }
        setupClearFilter()
        setupFilterClicks()
        // Observers are registered before start so the first states the view model publishes land
        // on views that already have their texts and click handlers.
        observeViewModel()

        badgeViewModel.start(userID, tagsList)
    }

    private fun setupClearFilter() {
        binding.noResultsLabel.setTranslatedText(R.string.search_no_results, -1)
        binding.noBadgesLabel.setTranslatedText(R.string.label_no_badges, -1)
        val clearFilterView = binding.clearFilterContainer
        // The -1 passed to setTranslatedText here and elsewhere is the count argument for labels
        // that show no number; updateFilterLabel passes real counts.
        clearFilterView.filterTitle.setTranslatedText(R.string.button_clear_filters, -1)
        clearFilterView.root.onClick {
            badgeViewModel.clearFilters()
        }
    }

    private fun setupFilterClicks() {
        binding.categoriesFilter.filterTitle.setTranslatedText(R.string.label_all_categories, -1)
        binding.programFilter.filterTitle.setTranslatedText(R.string.label_all_programs, -1)
        binding.tagsFilter.filterTitle.setTranslatedText(R.string.label_all_tags, -1)
        binding.statusesFilter.filterTitle.setTranslatedText(R.string.label_all_statuses, -1)
        binding.clearAllFilters.filterTitle.setTranslatedText(R.string.button_clear_filters, -1)

        binding.categoriesFilter.root.onClick {
            val fragment = ListFilterDialog<BadgeCategory>().apply {
                arguments = bundleOf(
                    "filters_list" to badgeViewModel.getFilterOptions()?.categories?.map { it.copy() },
                    "filters_title" to R.string.label_categories
                )
                setOnApplyListener {
                    badgeViewModel.selectCategories(it)
                }
            }
            fragment.show(supportFragmentManager, "ListFilterSelector")
        }
        binding.programFilter.root.onClick {
            val fragment = ListFilterDialog<TaskProgram>().apply {
                arguments = bundleOf(
                    "filters_list" to badgeViewModel.getFilterOptions()?.programs?.map { it.copy() },
                    "filters_title" to R.string.label_task_programs
                )
                setOnApplyListener {
                    badgeViewModel.selectPrograms(it)
                }
            }
            fragment.show(supportFragmentManager, "ListFilterSelector")
        }
        binding.tagsFilter.root.onClick {
            val fragment = TagsSelectorSheet().apply {
                // Tags travel under a different argument key than the list dialogs use, and the
                // selection comes back through a tags-specific listener.
                arguments = bundleOf("tags_extras_bundle_arguments" to badgeViewModel.getFilterOptions()?.tags?.map { it.copy() })
                setOnTagsSelectedListener {
                    badgeViewModel.selectTags(it)
                }
            }
            fragment.show(supportFragmentManager, "TagsSelector")
        }
        binding.statusesFilter.root.onClick {
            val fragment = StatusSelectorDialog().apply {
                arguments = bundleOf("statuses_filter_extra" to badgeViewModel.getFilterOptions()?.statuses?.map { it.copy() })
                setOnApplyListener {
                    badgeViewModel.selectStatuses(it)
                }
            }
            fragment.show(supportFragmentManager, "StatusSelector")
        }
        binding.clearAllFilters.root.onClick {
            badgeViewModel.clearFilters()
        }
    }

    private fun showBadgeDetailsFragment(
        initialPosition: Int,
        badgeList: List<BadgeItem>,
        user: Long
    ) {
        // Opened with the adapter's position, the badge list and the same user id this screen was
        // started with.
        val fragment = BadgeDetailsDialog()
        val args = bundleOf(
            "selected_report_position" to initialPosition,
            "badge_list_extra" to badgeList,
            "user_id_extra" to user
        )
        fragment.arguments = args
        fragment.show(supportFragmentManager, "badge_details_fragment")
    }

    /**
     * Styles the chip from the number of selected items and sets its text from the filter kind
     * named by key.
     */
    private fun bindFilterView(
        list: List<Any?>,
        filterRoot: FilterHeaderBinding,
        key: String,
    ) {
        updateFilterStyle(
            filterRoot.root, filterRoot.filterIcon, filterRoot.filterTitle, list.count()
        )

        updateFilterLabel(
            list,
            filterRoot.filterTitle,
            key
        )
    }

    /**
     * Zero selected gives the neutral look: light background with dark icon and text. Any other
     * count, for example 2, tints the background with the brand colour at 16% alpha and colours
     * the icon and text with the brand colour.
     */
    private fun updateFilterStyle(group: ViewGroup, icon: ImageView, title: TranslatableCompatTextView, count: Int) {
        if (count == 0) {
            group.background.tintBackground(lightColor, 0)
            icon.setColorFilter(darkColor.srcAtopFilter())
            title.setTextColor(darkColor)
        } else {
            group.background.tintBackground(brandColor.withAlpha(0.16f), 0)
            icon.setColorFilter(brandColor)
            title.setTextColor(brandColor)
        }
    }

    /**
     * Text rule for every kind: an empty list shows the "all" label, one item shows that item's
     * own name, and more items show the plural label with the count, so three tags give
     * label_n_tags with 3. Each branch casts the first element to the type for its key, so the
     * list must hold that type; a key outside the four constants leaves the text unchanged.
     */
    private fun updateFilterLabel(
        list: List<Any?>,
        view: TranslatableCompatTextView,
        key: String,
    ) {
        when (key) {
            STATUSES_KEY -> {
                when {
                    list.isNotEmpty() ->
                        if (list.count() == 1)
                            view.text = (list.first() as StatusItem).statusName
                        else
                            view.setTranslatedText(R.string.label_n_statuses, list.count())

                    else -> view.setTranslatedText(R.string.label_task_list_all_statuses, -1)
                }
            }

            TAGS_KEY -> {
                when {
                    list.isNotEmpty() ->
                        if (list.count() == 1)
                            view.text = (list.first() as Tag).title
                        else
                            view.setTranslatedText(R.string.label_n_tags, list.count())

                    else -> view.setTranslatedText(R.string.label_task_list_all_tags, -1)
                }
            }

            CATEGORIES_KEY -> {
                when {
                    list.isNotEmpty() ->
                        if (list.count() == 1)
                            view.text = (list.first() as BadgeCategory).title
                        else
                            view.setTranslatedText(R.string.label_n_categories, list.count())

                    else -> view.setTranslatedText(R.string.label_all_categories, -1)
                }
            }

            PROGRAMS_KEY -> {
                when {
                    list.isNotEmpty() ->
                        if (list.count() == 1)
                            view.text = (list.first() as TaskProgram).title
                        else
                            view.setTranslatedText(R.string.label_n_programs, list.count())

                    else -> view.setTranslatedText(R.string.label_all_programs, -1)
                }
            }
        }
        // The text width changes between an item name and a count label, so the chip is asked to
        // measure again.
        view.requestLayout()
    }

    /**
     * A chip is shown only when its options contain at least one entry with a non-null uuid or id;
     * statuses only need a non-empty list. A null list hides the chip, because the comparison with
     * true turns null into false.
     */
    private fun updateFilterVisibility(filters: BadgeFilters) {
        binding.categoriesFilter.root.isVisible =
            filters.categories?.any { it.uuid != null } == true
        binding.programFilter.root.isVisible =
            filters.programs?.any { it.id != null } == true
        binding.tagsFilter.root.isVisible =
            filters.tags?.any { it.id != null } == true
        binding.statusesFilter.root.isVisible =
            filters.statuses.isNullOrEmpty().not()
    }

    private fun observeViewModel() {
        observeLiveDataActivity(badgeViewModel.getBadgeListState(), this) { result ->
            when (result) {
                is Resource.Completed -> {
                    // The empty state and the list are driven by the same emptiness check, so
                    // exactly one of the two is visible after each completed load.
                    binding.emptyStateContainer.isVisible = result.data.isEmpty()
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    binding.badgesList.isVisible = result.data.isEmpty().not()
                    adapter.submitList(result.data)
                    if (result.data.isNotEmpty()) {
                        // Move back to the first item once the new data has been posted
                        binding.badgesList.post { binding.badgesList.scrollToPosition(0) }
                    }
                }

                is Resource.Error -> showToast(result.message)
                // Loading only turns the shimmer on; the Completed branch above turns it off
                // again.
                Resource.Loading -> binding.shimmerViewContainer.setShimmerVisible(true)
            }
        }
        // Option sets decide which chips are visible, while the four observers below redraw each
        // chip from its current selection.
        observeEventActivity(badgeViewModel.getFilterOptionsState(), this) {
            updateFilterVisibility(it)
        }
        observeEventActivity(badgeViewModel.getCategoriesFilter(), this) {
            bindFilterView(it, binding.categoriesFilter, CATEGORIES_KEY)
        }
        observeEventActivity(badgeViewModel.getProgramsFilter(), this) {
            bindFilterView(it, binding.programFilter, PROGRAMS_KEY)
        }
        observeEventActivity(badgeViewModel.getTagsFilter(), this) {
            bindFilterView(it, binding.tagsFilter, TAGS_KEY)
        }
        observeEventActivity(badgeViewModel.getStatusesFilter(), this) {
            bindFilterView(it, binding.statusesFilter, STATUSES_KEY)
        }
        // The clear-all chip is visible only while the view model reports at least one active
        // filter.
        observeEventActivity(badgeViewModel.getHasActiveFilters(), this) {
            binding.clearAllFilters.root.isVisible = it
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow goes through the back dispatcher, so any registered back
            // callbacks run as for a system back press.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The superclass result is returned even after home was handled here.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * These keys select the label branch in updateFilterLabel and are only passed from the
         * observers in observeViewModel.
         */
        const val STATUSES_KEY = "statuses_key"
        const val TAGS_KEY = "tags_key"
        const val CATEGORIES_KEY = "categories_key"
        const val PROGRAMS_KEY = "programs_key"

    }
}
