/*
 * First step of creating a discussion, where the user picks communities. The view model holds the
 * list and the selection. Each emission on communitiesLiveData redraws the list and switches the
 * select-all, deselect-all and next controls. Adapter taps, select all and clear all only call the
 * view model, and the screen reads selection back from viewModel.selectedIds. onCreate inflates,
 * wires the views, starts observing and then restores state from the intent extras. Next passes
 * the chosen ids on to step 2 and closes this screen.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import community.ui.CommunityPickerAdapter
import app.ui.binding.ActivityCreateDiscussionStep1Binding
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.ui.applyRoundedBackground
import app.ui.observeLiveDataActivity
import app.ui.setOnClick
import app.discussion.details.CreateDiscussionStep1ViewModel

class CreateDiscussionStep1Activity : BaseToolbarActivity() {

    private lateinit var binding: ActivityCreateDiscussionStep1Binding

    private val viewModel by viewModel<CreateDiscussionStep1ViewModel>()

    /**
     * Built on first access in setupAdapter. A tap forwards the tapped item to toggleCommunity,
     * and no selection is kept in the adapter.
     */
    private val communityAdapter by lazy {
        CommunityPickerAdapter { viewModel.toggleCommunity(it) }
    }

    /**
     * Lazy because getColor needs a context, which the activity does not have while its properties
     * are initialised.
     */
    private val primaryTextColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    private fun setupViews() {
        setupToolbar()
        createRoundedBackground()
        setupAdapter()
        setupLabels()
        binding.selectAllRoot.setOnClick { viewModel.selectAll() }
        binding.deselectAllRoot.setOnClick { viewModel.clearSelection() }
        binding.nextButton.setOnClick { this.openStep2() }
    }

    private fun observeState() {
        viewModel.communitiesLiveData.observeLiveDataActivity(this, ::handleState)
    }

    private fun openStep2() {
        // FORWARD_RESULT sends step 2's result to whoever started this activity. The ArrayList
        // constructor copies selectedIds, so later changes do not alter the extra.
        val nextStepScreen = Intent(this, CreateDiscussionStep2Activity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            putExtra(
                "selected_community_extra_id",
                ArrayList(viewModel.selectedIds),
            )
        }
        startActivity(nextStepScreen)
        // Closing here means back from step 2 does not return to this step. The result still
        // reaches the original caller through the forwarded flag.
        finish()
    }

    /**
     * Loading keeps the current list on screen. Errors show a toast and leave the list as it was.
     */
    private fun handleState(state: Resource<List<Community>>) {
        when (state) {
            is Resource.Completed -> showCommunities(state.data)
            is Resource.Error -> showToast(state.message)
            Resource.Loading -> Unit
        }
    }

    /**
     * Tints backgroundImage white with SRC_ATOP, which keeps only the image's own drawn area. It
     * then applies a rounded background to floatingBody's current background.
     */
    private fun createRoundedBackground(): GradientDrawable =
        with(binding) {
            backgroundImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            applyRoundedBackground(
                floatingBody.background,
                colorSecondary,
                1,
            )
        }

    private fun setupAdapter() {
        with(binding) { communitiesList.adapter = communityAdapter }
    }

    private fun setupLabels() {
        with(binding) {
            stepDescription.setTranslatedText(R.string.description_create_post_step_1, -1)
            selectLabel.setTranslatedText(R.string.label_select_all, -1)
            deselectLabel.setTranslatedText(R.string.label_deselect_all, -1)
        }
    }

    private fun setupToolbar() {
        with(binding) {
            setupToolbar(toolbarContainer, false)
            toolbarContainer.setBackgroundColor(Color.WHITE)
            toolbarTitle.setTextColor(primaryTextColor)
            toolbarTitle.setTranslatedText(R.string.title_navigation_discussions, -1)
        }
    }

    private fun showCommunities(communities: List<Community>) {
        // map with copy hands the adapter a new list of new item objects on each emission, so no
        // item is shared with the previous list.
        communityAdapter.submitList(communities.map { it.copy() })
        // Example: with 5 communities and 3 selected, select-all and next show and deselect-all
        // hides. With 5 of 5 selected, deselect-all and next show. With an empty list and nothing
        // selected, only deselect-all shows.
        binding.selectAllRoot.visibility =
            if (viewModel.selectedIds.size != communities.size) View.VISIBLE else View.GONE
        binding.deselectAllRoot.visibility =
            if (viewModel.selectedIds.size == communities.size) View.VISIBLE else View.GONE
        binding.nextButton.visibility =
            if (viewModel.selectedIds.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateDiscussionStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeState()
        // The extras may be null and are passed on as they are. This runs after the observer is
        // attached.
        viewModel.restoreState(intent?.extras)
    }
}
