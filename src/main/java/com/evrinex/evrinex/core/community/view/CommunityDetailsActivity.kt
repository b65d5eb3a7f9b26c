/*
 * Shows one community's details: a header with cover, avatar, description and a membership action
 * button, plus tabbed content that only participants can see. onCreate inflates the layout, styles
 * the views and subscribes to three view-model streams before handing the intent extras to
 * readArguments. Community state switches between the shimmer and the filled header, participation
 * state picks the button style and whether tabs or the locked container show, and tabs state
 * rebuilds the pager. communityLoaded and lastParticipationStatus carry state between these
 * handlers. Leaving the screen returns RESULT_OK with a flag saying whether the caller should
 * reload its community list.
 */
package com.evrinex.evrinex.core.community.view

import community.ui.CommunityTabsAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.CommunityDetailsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.refactor.ParticipantsListScreen
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import app.communities.CommunityDetailsViewModel
import app.ui.observeLiveDataActivity
import app.ui.onClick
import app.ui.setShimmerVisible
import app.ui.toFormattedText
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource

class CommunityDetailsActivity : BaseToolbarActivity() {
    /* <-- properties --> */
    private lateinit var binding: CommunityDetailsBinding
    private val viewModel: CommunityDetailsViewModel by viewModel()
    /**
     * Resolved lazily, so the colour lookup runs on first use inside setupViews rather than while
     * the activity is being constructed.
     */
    private val blackOpacity10Color by lazy { ContextCompat.getColor(this, R.color.black_opacity_10) }
    private val n900Color by lazy { ContextCompat.getColor(this, R.color.n900) }

    /**
     * Set by setActionBarTitle once a completed community exists; showCommunity calls
     * resetActionBarTitle only while this is still false.
     */
    private var communityLoaded = false
    /**
     * Read by shouldShowBackButton.
     */
    private var backEnabled = true
    /**
     * The last successful participation result, kept so an error can put the action button back
     * into its previous state.
     */
    private var lastParticipationStatus: ParticipationStatus? = null

    /* <-- lifecycle methods --> */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // Runs after the observers are attached, so states produced while reading the arguments
        // reach the handlers.
        viewModel.readArguments(intent?.extras)
    }

    override fun shouldShowBackButton(): Boolean = backEnabled

    init {
        // Registered in init and tied to this activity's lifecycle; both the system back gesture
        // and the toolbar back button end here.
        onBackPressedDispatcher.addCallback(this) {
            // Tells the caller whether the community list should be refreshed.
            val result = Intent()
            // needsRefresh is read at the moment of leaving, so joins or withdrawals made on this
            // screen are included.
            result.putExtra("update_communities_extra", viewModel.needsRefresh)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    override fun setActionBarTitle(title: String) {
        // The passed title is ignored. Until the community has loaded, the call does nothing and
        // communityLoaded stays false.
        val community = (viewModel.community.value as? Resource.Completed)?.data ?: return
        // For example, title "Runners" with id 42 shows as "Runners (42)".
        super.setActionBarTitle("${community.title} (${community.id})")

        communityLoaded = true
    }

    /* <-- setup --> */

    private fun observeViewModel() {
        viewModel.community.observeLiveDataActivity(this, ::handleCommunityState)
        viewModel.participationStatusLiveData
            .observeLiveDataActivity(this, ::handleParticipationState)
        viewModel.tabs.observeLiveDataActivity(this, ::handleTabsState)
    }

    private fun setupViews() {
        setupToolbar()
        setupShowMoreButton()

        binding.header.progressCommunityAction.indeterminateTintList = ColorStateList.valueOf(colorSecondary)

        binding.tabs.setTabTextColors(n900Color, colorSecondary)
        binding.tabs.setSelectedTabIndicatorColor(colorSecondary)
        // Swiping is turned off, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun setupToolbar() {
        val toolbarBinding = binding.toolbarWithTitle

        setupToolbar(toolbarBinding.toolbar, false)

        toolbarBinding.toolbar.setBackgroundColor(Color.WHITE)
        toolbarBinding.backButton.setColorFilter(n900Color)
        toolbarBinding.backButton.setOnClickListener {
            // Sends the toolbar button through the dispatcher so it returns the same result as
            // system back.
            onBackPressedDispatcher.onBackPressed()
        }
        toolbarBinding.title.setTextColor(n900Color)
    }

    private fun setupShowMoreButton() = with(binding.header) {
        btnShowMore.setTranslatedText(R.string.button_show_more, -1)
        btnShowMore.setTextColor(colorSecondary)
        btnShowMore.onClick {
            // Int.MAX_VALUE marks the expanded state; any other value is treated as collapsed.
            if (description.maxLines == Int.MAX_VALUE) {
                description.maxLines = 3
                btnShowMore.setTranslatedText(R.string.button_show_more, -1)
            } else {
                description.maxLines = Int.MAX_VALUE
                btnShowMore.setTranslatedText(R.string.button_show_less, -1)
            }
        }
    }

    /* <-- actions --> */

    private fun openParticipants(communityId: Long) {
        val intent = Intent(this, ParticipantsListScreen::class.java).apply {
            putExtra("community_id_extra", communityId)
        }
        startActivity(intent)
    }

    /**
     * The same join action serves both "join" and "request membership"; only the label differs.
     */
    private fun setupJoinButton(text: Int) {
        with(binding.header.btnCommunityAction) {
            setTranslatedText(text, -1)
            isEnabled = true
            setTextColor(colorSecondary)
            strokeColor = ColorStateList.valueOf(colorSecondary)
            // Clears the check icon that setupMemberButton may have set, because one button is
            // reused for every state.
            icon = null
            onClick {
                viewModel.joinCommunity()
            }
        }
    }

    private fun setupWithdrawButton() {
        with(binding.header.btnCommunityAction) {
            setTranslatedText(R.string.button_community_withdraw_membership, -1)
            isEnabled = true
            setTextColor(n900Color)
            strokeColor = ColorStateList.valueOf(blackOpacity10Color)
            icon = null
            onClick {
                viewModel.withdrawCommunity()
            }
        }
    }

    private fun setupMemberButton() {
        with(binding.header.btnCommunityAction) {
            setTranslatedText(R.string.button_you_are_member, -1)
            // Disabled, so any click listener left from an earlier state does not fire.
            isEnabled = false
            setTextColor(colorSecondary)
            setIconResource(R.drawable.ic_check_white_24dp)
            setIconTint(ColorStateList.valueOf(colorSecondary))
            strokeColor = ColorStateList.valueOf(colorSecondary)
        }
    }

    private fun openSearch() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    /* <-- state handlers --> */

    private fun handleCommunityState(state: Resource<Community>) {
        // An error only shows a toast, so the shimmer or content stays as the previous state left
        // it.
        when (state) {
            is Resource.Loading -> setLoading(true)
            is Resource.Completed -> {
                setLoading(false)
                showCommunity(state.data)
            }

            is Resource.Error -> showToast(state.message)
        }
    }

    private fun handleTabsState(state: Resource<List<CommunityTab>>) {
        if (state is Resource.Completed) {
            setupTabs(state.data)
        }
    }

    private fun setupTabs(communityTabs: List<CommunityTab>) {
        // With zero or one tab, the tab strip and its divider are hidden and only the pager shows.
        binding.tabs.isVisible = communityTabs.size > 1
        binding.viewBottomTabsDivider.isVisible = communityTabs.size > 1

        val adapter = CommunityTabsAdapter(supportFragmentManager, lifecycle, communityTabs)
        binding.viewPager.adapter = adapter
        // Keeps the pager from saving and restoring its own state, because a new adapter is built
        // each time the tabs complete.
        binding.viewPager.isSaveEnabled = false

        // Each tab takes its label from the list entry at the same position.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = communityTabs[position].title
        }.attach()
    }

    private fun setLoading(loading: Boolean) {
        binding.shimmerViewContainer.setShimmerVisible(loading)

        // Loading hides the header and the content so only the shimmer is visible.
        binding.contentContainer.isVisible = !loading
        binding.header.root.isVisible = !loading
    }

    private fun showCommunity(community: Community) = with(binding.header) {
        if (!communityLoaded) {
            resetActionBarTitle()
        }
        // Image sizes come from the views' current width and height.
        loadImage(community.cover, cover, cover.width, cover.height)
        loadImage(community.avatar, avatar, avatar.width, avatar.height)
        binding.toolbarWithTitle.title.text = community.title

        title.text = community.title
        subtitle.text = community.communityGroup?.title
        description.apply {
            isVisible = !community.description.isNullOrBlank()
            // Once laid out, long descriptions are collapsed to three lines.
            post {
                val hasMoreLines = lineCount > 3

                if (hasMoreLines) {
                    maxLines = 3
                }
                btnShowMore.isVisible = hasMoreLines
            }
            text = community.description?.toFormattedText()
        }

        btnMembers.setTranslatedText(
            R.string.label_community_members_plural,
            community.participantsCount,
        )
        // The label is set either way, but the button shows only when the community allows its
        // participants to be displayed.
        btnMembers.isVisible = community.displayParticipants
        btnMembers.onClick {
            openParticipants(community.id)
        }
    }

    private fun handleParticipationState(state: Resource<ParticipationStatus>) {
        with(binding.header) {
            when (state) {
                is Resource.Loading -> {
                    btnCommunityAction.icon = null
                    // Clears the label and icon so only the progress indicator shows while a
                    // request runs.
                    btnCommunityAction.text = ""
                    progressCommunityAction.visibility = View.VISIBLE
                }

                is Resource.Completed -> {
                    lastParticipationStatus = state.data
                    updateParticipationUi(state.data)
                    progressCommunityAction.visibility = View.GONE
                }

                is Resource.Error -> {
                    showToast(state.message)
                    progressCommunityAction.visibility = View.GONE
                    // Restores the last known button and tab visibility; if no status ever loaded,
                    // the button stays blank.
                    lastParticipationStatus?.let { updateParticipationUi(it) }
                }
            }
        }
    }

    private fun updateParticipationUi(status: ParticipationStatus) {
        // Participants see the tabs; everyone else sees the locked container.
        binding.tabsContainer.isVisible = status.isParticipant
        binding.lockedContentContainer.isVisible = !status.isParticipant

        // Order decides the outcome: membership wins, then canJoin over canApply over canWithdraw.
        // A status with both canJoin and canWithdraw therefore gets the join button.
        when {
            status.isParticipant -> setupMemberButton()

            status.canJoin -> {
                setupJoinButton(R.string.button_community_join)
            }

            status.canApply -> {
                setupJoinButton(R.string.button_community_request_membership)
            }

            status.canWithdraw -> {
                setupWithdrawButton()
            }

            else -> {
                binding.header.btnCommunityAction.isVisible = false
            }
        }
    }
}
