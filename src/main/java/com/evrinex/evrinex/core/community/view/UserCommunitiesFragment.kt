/*
 * Shows the communities belonging to a profile, with a loading shimmer, an empty state, a titled
 * toolbar and the profile's name as subtitle. onCreateView builds the binding, prepares the views,
 * subscribes to three view-model streams (list state, profile, widget) and only then starts the
 * view model with the fragment arguments. Each list state switches between shimmer, list and empty
 * view. Adapter events route back either to the view model (leave, next page) or to the community
 * details screen.
 */
package com.evrinex.evrinex.core.community.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.community.CommunityAction
import community.ui.CommunityItemAdapter
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import app.resource.Resource as LoadableState
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import app.ui.binding.UserCommunitiesBinding
import app.profile.InfoBottomSheetDialog
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.observeLiveDataFragment
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui.setShimmerVisible
import app.ui.srcAtopFilter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.communities.UserCommunitiesViewModel

class UserCommunitiesFragment : BaseScreenFragment(R.layout.fragment_user_communities) {

    private lateinit var binding: UserCommunitiesBinding
    private val viewModel: UserCommunitiesViewModel by viewModel()
    /**
     * May be null, in which case the secondary colour below falls back to the brand resource.
     */
    private val configuration: Configuration?
            by lazy { configurationsManager.configuration }
    /**
     * Reads requireContext on first access, so it must not be touched before the fragment is
     * attached; initViews is its first reader.
     */
    private val colorSecondary: Int by lazy {
        configuration?.config?.parameters?.colorSecondary
            .parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }
    /**
     * Built once per fragment instance. Item clicks open details, leave clicks go to the view
     * model, the Empty action asks for the next page, and every other action is ignored.
     */
    private val adapter: CommunityItemAdapter by lazy {
        CommunityItemAdapter(
            onEvent = {
                when (it) {
                    is CommunityAction.ItemClick -> openCommunityDetails(it.community.id)
                    is CommunityAction.LeaveClick -> viewModel.leaveCommunity(it.community.id)
                    CommunityAction.Empty -> viewModel.loadNextPage()
                    else -> Unit
                }
            }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initViews and observeViewModel, because both dereference
        // the lateinit field.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = UserCommunitiesBinding.inflate(layoutInflater)
        initViews()
        observeViewModel()
        // The view model is started last, after views and observers exist.
        viewModel.onCreate(arguments)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loading hides both the list and the empty view. Error still renders any data it carries, so
     * a null payload falls through to the empty state.
     */
    private fun handleCommunitiesState(state: LoadableState<List<CommunityItem>>) {
        when (state) {
            LoadableState.Loading -> {
                binding.shimmerViewContainer.setShimmerVisible(true)
                binding.list.isVisible = false
                binding.emptyContentRoot.isVisible = false
            }
            is LoadableState.Error -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showToast(state.message)
                renderCommunities(state.data.orEmpty())
            }
            is LoadableState.Completed -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                renderCommunities(state.data)
            }
        }
    }


    /**
     * apply runs on the RecyclerView, so the plain adapter assignment sets the list's adapter. The
     * qualified this picks the fragment's lazy adapter.
     */
    private fun initViews() = binding.list.apply {
        setupToolbar()
        // binding empty set labels
        binding.emptyContentTitle.setTranslatedText(R.string.label_community_plural, 0)
        binding.emptyContentImage.setColorFilter(colorSecondary.srcAtopFilter())

        // binding community lists
        adapter = this@UserCommunitiesFragment.adapter
        addDivider(92.dpToPx())
    }

    private fun openCommunityDetails(id: Long) {
        val intent = Intent(requireContext(), CommunityDetailsActivity::class.java).apply {
            // The details screen must read this same extra key.
            putExtra("selected_community_extra_id", id)
        }
        startActivity(intent)
    }

    /**
     * The description is read when tapped, so a missing widget passes a null description.
     */
    private fun showDescription() {
        InfoBottomSheetDialog().apply {
            arguments = bundleOf("description_html_extra" to
                    viewModel.widget.value?.descriptionHtml)
        }.show(
            childFragmentManager,
            InfoBottomSheetDialog::class.java.simpleName
        )
    }

    private fun setupProfile(profile: Profile?) = binding.run {
        // Hidden when the name is null or blank.
        subtitleText.isVisible = !profile?.fullName.isNullOrBlank()
        subtitleText.text = profile?.fullName
    }

    private fun setupToolbar() = binding.run {
        requireActivity().let {
            // The toolbar is configured only when the host extends BaseThemedActivity.
            if (it is BaseThemedActivity) {
                toolbar.setupToolbar(activity = it)
            }
        }
    }

    private fun setupWidget(widget: Widget.CommunitiesWidget) = binding.run {
        titleText.text = widget.title
        infoIcon.apply {
            // Shown only for a non-blank description; the click listener is attached either way.
            isVisible = !widget.descriptionHtml.isNullOrBlank()
            setClickListener { showDescription() }
        }
    }

    private fun renderCommunities(communityItems: List<CommunityItem>) {
        // Refreshed on every render, so the adapter follows the view model's current-user answer.
        adapter.setMyCommunities(viewModel.isCurrentUserProfile())

        // Submits a new list of copies instead of the state's own instances.
        val newList = communityItems.map { it.copy() }
        adapter.submitList(newList)

        // The empty view and the list are exclusive: an empty list shows the empty view and
        // removes the list from layout.
        binding.emptyContentRoot.isVisible = communityItems.isEmpty()
        binding.list.isGone = communityItems.isEmpty()
    }

    private fun observeViewModel() {
        viewModel.getState().observeLiveDataFragment(this) {
            handleCommunitiesState(it)
        }

        viewModel.profile.observeLiveDataFragment(this) {
            setupProfile(it)
        }

        viewModel.widget.observeLiveDataFragment(this) {
            setupWidget(it)
        }
    }
}
