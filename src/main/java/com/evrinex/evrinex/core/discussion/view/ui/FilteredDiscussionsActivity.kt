/*
 * Shows a list of discussions chosen by the intent extras given to the view model, with a shimmer
 * while loading and an empty-state view when the list has no items. The view model emits Resource
 * states. Loading turns the shimmer on, completion turns it off and submits the list, and an error
 * turns it off and shows the message. Tapping an item opens its details through a result launcher,
 * and an OK result's intent goes back to the view model. The adapter asks the view model for the
 * next page, and the toolbar's search icon opens global search.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import adapters.DiscussionsAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.FilteredDiscussionsBinding
import app.ui.observeActivity
import app.ui.setShimmerVisible
import app.discussion.state.DiscussionItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.discussion.details.FilteredDiscussionsViewModel

class FilteredDiscussionsActivity : BaseToolbarActivity() {

    private lateinit var binding: FilteredDiscussionsBinding
    private val viewModel: FilteredDiscussionsViewModel by viewModel()

    private val adapter: DiscussionsAdapter by lazy {
        // The first argument handles item taps with a discussion id; the trailing lambda is called
        // to request the next page.
        DiscussionsAdapter(::onDiscussionClicked) { viewModel.loadNextPage() }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; any result other than RESULT_OK is ignored.
     */
    private val discussionDetailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.onDiscussionIntent(result.data)
    }

    private var backEnabled: Boolean = true
    /**
     * The base toolbar activity reads this to decide whether to show the toolbar; the flag starts
     * as true.
     */
    override fun shouldShowToolbar(): Boolean = backEnabled

    @get:JvmName("lazyTitleColor")
    private val titleColor: Int by lazy { ContextCompat.getColor(this, R.color.n900) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilteredDiscussionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeState()
        // Arguments are applied after the observer is attached, so the first state they trigger is
        // rendered.
        viewModel.applyArguments(intent?.extras)
    }

    private fun observeState() {
        viewModel.discussionsLiveData.observeActivity(this) { onDiscussionsChanged(it) }
    }

    private fun onDiscussionsChanged(state: Resource<List<DiscussionItem>>) {
        renderState(state)
    }

    private fun renderState(state: Resource<List<DiscussionItem>>) {
        when (state) {
            is Resource.Loading -> binding.shimmerViewContainer.setShimmerVisible(true)
            is Resource.Completed -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                submitList(state.data)
            }
            is Resource.Error -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showError(state.message)
            }
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupEmptyState()
        setupRecyclerView()
    }

    private fun onDiscussionClicked(discussionId: Long) {
        val intent = Intent(this, DiscussionDetailsActivity::class.java).putExtra("discussion_id_extra", discussionId)
        discussionDetailsLauncher.launch(intent)
    }

    private fun setupRecyclerView() {
        binding.discussionsList.adapter = adapter
    }

    private fun setupEmptyState() {
        binding.emptyContentTitle.setTranslatedText(R.string.label_empty_posts, -1)
        // Tints the empty-state image with the base class's primary color.
        binding.emptyContentImage.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setupToolbar() {
        val toolbarBinding = binding.toolbar
        setupToolbar(toolbarBinding.toolbar, false)
        toolbarBinding.toolbar.setBackgroundColor(Color.WHITE)
        toolbarBinding.searchIcon.setColorFilter(primaryColor)
        toolbarBinding.searchIcon.setOnClickListener { onSearchClicked() }
        toolbarBinding.title.setTextColor(titleColor)
        toolbarBinding.title.setTranslatedText(R.string.title_navigation_discussions, -1)
    }

    private fun onSearchClicked() {
        val intent = Intent(this, GlobalSearchScreen::class.java)
        // Started without a launcher, so nothing returned from search reaches this screen.
        startActivity(intent)
    }

    private fun submitList(list: List<DiscussionItem>) {
        // Mapping gives the adapter a new list, and each item goes through copy() first, so it
        // does not hold the view model's own list.
        adapter.submitList(list.map { it.copy() })
        // An empty list hides the recycler and shows the empty-state root, and a non-empty list
        // does the reverse.
        binding.discussionsList.isVisible = list.isNotEmpty()
        binding.emptyContentRoot.isGone = list.isNotEmpty()
    }
}
