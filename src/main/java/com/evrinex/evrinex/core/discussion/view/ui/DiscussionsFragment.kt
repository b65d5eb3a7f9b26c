/*
 * Shows a paged list of discussions with a community filter chip, all driven by
 * DiscussionsViewModel. Three view model streams feed the screen: the discussion load state
 * switches between shimmer, list and empty state; the community filter state restyles the chip;
 * and each emission of the filter list opens a selection dialog whose choice goes back to the view
 * model. Creating or opening a discussion starts an activity through one shared result launcher,
 * and an OK result is handed to the view model. The binding is kept when the view is recreated, so
 * only the first inflation triggers a refresh.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.discussion.details.DiscussionsViewModel
import app.discussion.state.DiscussionItem
import app.resource.Resource as LoadableState
import app.ui.ViewUtils
import app.ui.binding.FragmentDiscussionsBinding
import app.ui.getPluralTranslation
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.yanbal.android.maya.pe.R
import adapters.DiscussionsAdapter
import todo.filter.ListFilterDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscussionsFragment : BaseFragment() {
    private lateinit var binding: FragmentDiscussionsBinding

    //region PROPERTIES
    private val permissionsManager: PermissionsManager by inject()

    /**
     * Read once, on first use. If no configuration is loaded this is null, and every color below
     * falls back to brand_secondary.
     */
    private val configParameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }

    private val viewModel: DiscussionsViewModel by viewModel()

    /**
     * The first lambda receives the id of a tapped discussion. The second lets the adapter ask the
     * view model for the next page.
     */
    private val discussionsAdapter by lazy {
        DiscussionsAdapter(
            { id ->
                openDiscussionDetails(id)
            }
        ) {
            viewModel.loadNextPage()
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment is created. The create and details flows share this launcher, so a result is
     * handled the same way whichever activity returned it.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    override val toolbarEnabled: Boolean = true
    override fun isToolbarEnabled() = toolbarEnabled

    /**
     * These colors are lazy because requireContext() fails before the fragment is attached. They
     * are first read during view setup, when a context exists.
     */
    private val colorSecondary by lazy {
        ViewUtils.parseColorOrDefault(
            configParameters?.colorSecondary,
            requireContext(),
            R.color.brand_secondary
        )
    }

    private val colorSecondaryP100 by lazy {
        ViewUtils.parseColorOrDefault(
            configParameters?.colorSecondaryP100,
            requireContext(),
            R.color.brand_secondary
        )
    }

    private val colorSecondaryP600 by lazy {
        ViewUtils.parseColorOrDefault(
            configParameters?.colorSecondaryP600,
            requireContext(),
            R.color.brand_secondary
        )
    }

    private val neutral50Color by lazy { ContextCompat.getColor(requireContext(), R.color.n50) }
    private val neutral500Color by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }
    private val neutral900Color by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }
    //endregion

    //region INIT
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is destroyed and recreated, for example on returning from the back stack,
        // the existing binding is reused and refresh() is not called again. onViewCreated still
        // reruns setup and observer registration every time.
        if (!this::binding.isInitialized) {
            binding = FragmentDiscussionsBinding.inflate(inflater, container, false)
            viewModel.refresh()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        observeViewModel()
    }

    private fun setupUi() {
        setupToolbar()
        setupCreateButton()
        setupEmptyState()
        setupDiscussionsList()
        setupFilters()
    }
    //endregion

    //region METHODS
    private fun openCommunityFilter(filters: List<CommunityFilter>) {
        // The dialog gets the full list, checked and unchecked, through its arguments. Its apply
        // listener passes the chosen filters back to the view model, which re-emits filtersState
        // to restyle the chip.
        val dialog = ListFilterDialog<CommunityFilter>()
        val args = bundleOf(
            "filters_list" to filters,
            "filters_title" to R.string.label_communities
        )
        dialog.setOnApplyListener {
            viewModel.applyCommunityFilters(filters = it)
        }
        dialog.arguments = args
        dialog.show(childFragmentManager, "ListFilterSelector")
    }

    private fun openCreateDiscussion() {
        val intent = Intent(requireContext(), CreateDiscussionStep1Activity::class.java)
        activityLauncher.launch(intent)
    }

    private fun openDiscussionDetails(discussionId: Long) {
        val intent = Intent(requireContext(), DiscussionDetailsActivity::class.java).apply {
            putExtra("discussion_id_extra", discussionId)
        }
        activityLauncher.launch(intent)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Cancelled or failed results are ignored. Only OK results, whose data may still be null,
        // reach the view model.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onDiscussionIntent(result.data)
        }
    }

    /**
     * The neutral colors mark the "no filter" state, in contrast to the secondary brand colors
     * used by showCommunityChip.
     */
    private fun showAllCommunitiesChip() {
        binding.content.chipCommunities.apply {
            text = getTranslationManager().getTranslationValueByKey(R.string.label_all_communities)
            setTextColor(ColorStateList.valueOf(neutral500Color))
            closeIconTint = ColorStateList.valueOf(neutral500Color)
            chipBackgroundColor = ColorStateList.valueOf(neutral50Color)
        }
    }

    private fun showCommunityChip(title: String) {
        binding.content.chipCommunities.apply {
            text = title
            setTextColor(ColorStateList.valueOf(colorSecondaryP600))
            closeIconTint = ColorStateList.valueOf(colorSecondaryP600)
            chipBackgroundColor = ColorStateList.valueOf(colorSecondaryP100)
        }
    }

    private fun setupToolbar() = binding.toolbar.apply {

        toolbarContainer.setBackgroundColor(Color.WHITE)

        ViewUtils.setOnClick(searchIcon) {
            openSearch()
        }

        title.setTextColor(neutral900Color)
        title.setTranslatedText(R.string.title_navigation_discussions, -1)
    }

    private fun setupCreateButton() = binding.content.fabCreateDiscussion.apply {
        // Hidden entirely, not just disabled, when the user lacks permission to create posts.
        visibility = if (permissionsManager.canCreatePosts()) View.VISIBLE else View.GONE
        backgroundTintList = ColorStateList.valueOf(ThemeColors.buttonColor)
        colorFilter = ViewUtils.srcAtopFilter(Color.WHITE)
        ViewUtils.setOnClick(this) {
            openCreateDiscussion()
        }
    }

    private fun setupDiscussionsList() {
        binding.content.rvDiscussions.adapter = discussionsAdapter
    }

    private fun setupEmptyState() = binding.content.apply {
        emptyTitle.setTranslatedText(R.string.label_empty_posts, -1)
        emptyIcon.colorFilter = ViewUtils.srcAtopFilter(colorSecondary)
    }

    /**
     * Tapping does not open the dialog directly. It asks the view model to refresh filters, and
     * the dialog opens when filtersLiveData emits (see observeViewModel).
     */
    private fun setupFilters() = binding.content.chipCommunities.apply {
        showAllCommunitiesChip()
        ViewUtils.setOnClick(this) {
            viewModel.refreshFilters()
        }
    }

    //endregion

    //region HANDLERS
    private fun handleDiscussionsState(state: LoadableState<List<DiscussionItem>>) = binding.content.apply {
        // Loading hides both the list and the empty state. Completed lets showDiscussions decide
        // which one to show. Error leaves both as Loading left them and reports the message
        // through showError.
        when (state) {
            LoadableState.Loading -> {
                emptyState.isVisible = false
                rvDiscussions.isVisible = false
                shimmerViewContainer.setShimmerVisible(true)
            }

            is LoadableState.Completed -> {
                shimmerViewContainer.setShimmerVisible(false)
                showDiscussions(state.data)
            }

            is LoadableState.Error ->{
                shimmerViewContainer.setShimmerVisible(false)
                showError(state.message)
            }
        }
    }

    private fun handleCommunitiesState(state: LoadableState<List<CommunityFilter>>) = binding.content.apply {
        when (state) {
            LoadableState.Loading -> {
                shimmerFilters.setShimmerVisible(true)
            }

            is LoadableState.Completed -> {
                shimmerFilters.setShimmerVisible(false)
                // The chip is hidden when there are no communities at all.
                chipCommunities.isVisible = state.data.isNotEmpty()
                val selectedFilters = state.data.filter { it.isChecked }
                when {
                    selectedFilters.isEmpty() -> showAllCommunitiesChip()
                    selectedFilters.size == 1 -> showCommunityChip(selectedFilters.first().title)
                    else -> {
                        val title = getTranslationManager().getPluralTranslation(
                            R.string.label_community_plural,
                            selectedFilters.size
                        )
                        showCommunityChip(title)
                    }
                }
            }

            is LoadableState.Error -> {
                // On error only the shimmer is removed. The chip keeps its previous text, colors
                // and visibility.
                shimmerFilters.setShimmerVisible(false)
            }
        }
    }

    //endregion

    //region UPDATERS
    private fun showDiscussions(discussions: List<DiscussionItem>) = binding.content.apply {
        // Mapping builds a new list of copied items, so the adapter is never given the view
        // model's own list or item instances.
        discussionsAdapter.submitList(discussions.map { it.copy() })
        // Exactly one of the list and the empty state is visible after a completed load.
        rvDiscussions.isVisible = discussions.isNotEmpty()
        emptyState.isVisible = discussions.isEmpty()
    }
    //endregion

    //region BINDERS
    private fun observeViewModel() {
        // Called from onViewCreated, so these registrations run again each time the view is
        // recreated.
        viewModel.discussionsLiveData.observeLiveDataFragment(this, ::handleDiscussionsState)
        viewModel.filtersState.observeLiveDataFragment(this, ::handleCommunitiesState)
        viewModel.filtersLiveData.observeLiveDataFragment(this, ::openCommunityFilter)
    }

    //endregion
}
