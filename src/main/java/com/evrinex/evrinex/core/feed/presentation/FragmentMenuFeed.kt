/*
 * Shows a filterable feed list with a toolbar, a loading shimmer and a clear-filters button, all
 * driven by MenuFeedViewModel. onCreateView builds the binding once, sets the default filter
 * label, wires the toolbar and list, asks the view model for filter items and the profile from the
 * arguments, then sets the click handlers. The list reacts to three feed states: FeedCompleted
 * fills and reveals the list, GetTypes relabels the filter bar and clears the list, and Error
 * shows a toast. Applying or clearing filters hides the list behind the shimmer until the next
 * FeedCompleted. The current page is stored in onDestroy and read back only while the binding is
 * still uninitialised.
 */
package com.evrinex.evrinex.core.feed.presentation

import app.feed.FeedAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import databinding.LayoutFragmentFeedBinding
import todo.filter.ListFilterDialog
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import app.ui.tintBackground
import app.ui.withAlpha
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.feed.state.FeedState
import app.feed.presentation.MenuFeedViewModel

class FragmentMenuFeed : BaseFragment(R.layout.layout_fragment_feed) {

    private lateinit var binding: LayoutFragmentFeedBinding
    private lateinit var feedAdapter: FeedAdapter
    private val feedViewModel by viewModel<MenuFeedViewModel>()
    override val configurationsManager: ConfigurationsManager by inject()
    /**
     * Parses the configured secondary colour string and falls back to the brand_secondary resource
     * when any link of that chain is null. It is lazy and uses requireContext, so the first read
     * must happen while attached. A malformed string makes Color.parseColor throw.
     */
    val secondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }
    /**
     * Lazy like secondaryColor, so it also needs an attached context on first read.
     */
    private val n50Color: Int by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.n50
        )
    }
    /**
     * Stays null until onDestroy has run on this instance, so the page restore in onCreateView is
     * skipped on a first creation.
     */
    private var savedState: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view, so the screen is set up only once
        if (::binding.isInitialized.not()) {
            binding = LayoutFragmentFeedBinding.inflate(inflater, container, false)
            binding.shimmerViewContainer.startShimmer()

            // The -1 argument is passed with every single-label text, while the plural label below
            // gets the filter count.
            binding.filterText.setTranslatedText(R.string.label_all_event_types, -1)
            binding.filterIcon.setColorFilter(secondaryColor)
            binding.filterText.setTextColor(secondaryColor)
            binding.feedFilterRoot.background.tintBackground(n50Color, 0)

            setUpToolbar()
            setUpFeedList()

            feedViewModel.loadFilterItems()

            savedState?.let { feedViewModel.setPage(it.getInt(SAVED_PAGE_INSTANCE)) }
            feedViewModel.loadProfileFromArguments(arguments)

            setUpViews()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remember the current page for when the fragment is created again
        savedState = Bundle().apply {
            putInt(SAVED_PAGE_INSTANCE, feedViewModel.getPage())
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume jumps back to the first item, so any scroll position is dropped.
        binding.feedList.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setUpFeedList() {
        feedAdapter = FeedAdapter(childFragmentManager)
        binding.feedList.layoutManager = LinearLayoutManager(requireContext())
        // With nested scrolling off, the list does not pass its scroll events up to a scrolling
        // parent.
        binding.feedList.isNestedScrollingEnabled = false
        binding.feedList.addDivider(dpToPx(64))

        feedViewModel.getFeedLiveData().observeLiveDataFragment(this, { feedState ->
            when (feedState) {
                is FeedState.FeedCompleted -> {
                    // Only this branch makes the list and filter bar visible again after the
                    // filter and clear handlers hide them.
                    feedAdapter.submitList(feedState.items)
                    binding.feedList.isVisible = true
                    binding.feedFilterRoot.isVisible = true
                    binding.shimmerViewContainer.setShimmerVisible(false)
                }

                is FeedState.Error -> {
                    Toast.makeText(requireContext(), feedState.message, Toast.LENGTH_LONG).show()
                }

                is FeedState.GetTypes -> {
                    // For example, three selected types show the plural label with 3 and tint the
                    // bar with the secondary colour at 16% alpha. Zero types restore the all-types
                    // label and the neutral n50 tint.
                    val selectedFilters = feedState.types.size
                    if (selectedFilters == 0) {
                        binding.filterText.setTranslatedText(R.string.label_all_event_types, -1)
                        binding.feedFilterRoot.background.tintBackground(n50Color, 0)
                    } else {
                        binding.filterText.setTranslatedText(
                            R.string.label_n_items_selected_plural,
                            selectedFilters
                        )
                        binding.feedFilterRoot.background.tintBackground(
                            withAlpha(secondaryColor, 0.16f),
                            0
                        )
                    }
                    // Empties the list so items from the old filter are not shown while the new
                    // results load.
                    feedAdapter.submitList(emptyList())
                }
            }
        })

        // The adapter calls this when it needs more items, and the view model reloads.
        feedAdapter.loadMoreCallback = {
            feedViewModel.reload()
        }

        binding.feedList.adapter = feedAdapter
    }

    private fun setUpToolbar() {
        // Without a host activity the toolbar is left untouched.
        if (hostActivity != null) {
            // A missing argument bundle or key gives false, so the up arrow is shown only when
            // asked for.
            val isArrowUpEnabled = arguments?.getBoolean(
                "arrow_up_enabled_extra",
                false
            ) ?: false

            // The arrow is only set up when the activity is a BaseThemedActivity. Otherwise the
            // cast gives null and nothing happens.
            if (isArrowUpEnabled) {
                (requireActivity() as? BaseThemedActivity)?.let {
                    binding.includedToolbar.toolbar.setupToolbar(
                        activity = it,
                        arrowColor = -1
                    )
                }
            }

            binding.includedToolbar.title.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_text_color)
            )
            binding.includedToolbar.title.setTranslatedText(R.string.title_navigation_activity, -1)
        }
    }

    private fun setUpViews() {
        with(binding) {
            clearFiltersButton.setTranslatedText(R.string.button_clear_filters, -1)
            clearFiltersButton.setTextColor(secondaryColor)
            emptyState.setTranslatedText(R.string.feed_list_no_feed_title, -1)
            emptyState.setTranslatedText(R.string.feed_list_no_feed_message, -1)

            // Hides the list and filter bar and shows the shimmer until the view model sends the
            // next FeedCompleted. The label is reset here without waiting for a GetTypes state.
            clearFiltersButton.setOnClickListener {
                feedViewModel.clearFilters()
                binding.shimmerViewContainer.setShimmerVisible(true)
                binding.feedFilterRoot.isVisible = false
                binding.feedList.isVisible = false
                binding.filterText.setTranslatedText(R.string.label_all_event_types, -1)
            }

            includedToolbar.searchButton.setOnClickListener {
                // This is the fragment's own isVisible, since the binding has none. It blocks
                // starting search while the fragment is hidden or not added.
                if (isVisible) {
                    val searchIntent =
                        Intent(
                            hostActivity,
                            GlobalSearchScreen::class.java
                        )
                    startActivity(searchIntent)
                }
            }

            binding.feedFilterRoot.setOnClickListener {
                val dialog = ListFilterDialog<FeedFilterItem>()
                // Each item is copied, so changes made in the dialog touch only the copies. They
                // reach the view model only when applyFilters receives them.
                val bundle = bundleOf(
                    "filters_list" to feedViewModel.getFilterItems().map { it.copy() },
                    "filters_title" to R.string.title_navigation_activity
                )
                dialog.arguments = bundle
                // Same hide-and-shimmer sequence as the clear button, and it is reversed only by
                // the next FeedCompleted.
                dialog.setOnApplyListener { filterItems ->
                    binding.shimmerViewContainer.setShimmerVisible(true)
                    binding.feedFilterRoot.isVisible = false
                    binding.feedList.isVisible = false
                    feedViewModel.applyFilters(filterItems)
                }
                dialog.show(childFragmentManager, "ListFilterSelector")
            }
        }
    }

    companion object {
        /**
         * Bundle key for the page number written in onDestroy and read in onCreateView.
         */
        private const val SAVED_PAGE_INSTANCE = "saved_page_instance"
    }
}
