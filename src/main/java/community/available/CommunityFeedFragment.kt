/*
 * Shows the communities a user can join, driven by the state LiveData of
 * AvailableCommunitiesViewModel. Loading shows a shimmer; Completed and Error both render a list
 * or an empty view. Row actions from the adapter either go to the view model (join, leave, next
 * page) or open a details activity, and an OK result from that activity is passed back for a
 * possible refresh. An activity-scoped host view model is shared: its open event refreshes this
 * screen, and this screen's refresh signal calls triggerClose on the host.
 */
package community.available

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.communities.AvailableCommunitiesViewModel
import app.communities.MenuCommunitiesHostViewModel
import app.community.CommunityAction
import app.resource.Resource
import app.ui.binding.FragmentAvailableCommunityBinding
import app.ui.dpToPx
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import app.ui.setTopPadding
import app.ui.srcAtopFilter
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.yanbal.android.maya.pe.R
import community.ui.CommunityItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CommunityFeedFragment(
) : BaseScreenFragment(R.layout.layout_fragment_available_community) {

    private lateinit var binding: FragmentAvailableCommunityBinding
    override val configurationsManager: ConfigurationsManager by inject()
    private val availableViewModel: AvailableCommunitiesViewModel by viewModel()
    private val communityViewModel: MenuCommunitiesHostViewModel by activityViewModel()

    /**
     * Lazy, so one adapter instance is kept for the fragment's lifetime and reattached on each
     * view creation. The Empty action asks for the next page rather than acting on a single
     * community.
     */
    private val adapter: CommunityItemAdapter by lazy {
        CommunityItemAdapter { action ->
            when (action) {
                is CommunityAction.ItemClick -> openCommunityDetails(action.community.id)
                is CommunityAction.LeaveClick -> availableViewModel.leaveCommunity(action.community.id)
                is CommunityAction.JoinClick -> availableViewModel.joinCommunity(action.community.id)
                CommunityAction.Empty -> availableViewModel.loadNextPage()
            }
        }
    }

    // Secondary color from the remote configuration, falling back to the brand color.
    private val secondaryColor by lazy {
        // Only a null configuration value falls back to the brand color. A malformed color string
        // makes Color.parseColor throw. Because requireContext is used, first access must happen
        // while the fragment is attached, as it does in setupList.
        configurationsManager.getConfiguration()?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    /**
     * Registered during property initialization, because the Activity Result API needs
     * registration before the fragment reaches STARTED.
     */
    private val detailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onDetailsResult(activityResult)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreations; communities are fetched only on first inflation.
        if (!::binding.isInitialized) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            binding = FragmentAvailableCommunityBinding.inflate(inflater, container, false)
            availableViewModel.onCreate()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every state first sets the shimmer, so it never stays visible after a Completed or Error
     * state.
     */
    private fun renderState(state: Resource<List<CommunityItem>>) = with(binding) {
        when (state) {
            is Resource.Completed -> {
                shimmerViewContainer.setShimmerVisible(false)
                showCommunities(state.data)
            }
            is Resource.Error -> {
                shimmerViewContainer.setShimmerVisible(false)
                showToast(state.message)
                // Error still shows any data it carries, or else an empty list, so the empty view
                // replaces a blank screen.
                showCommunities(state.data ?: emptyList())
            }
            // Both the list and the empty view are hidden, leaving only the shimmer visible.
            Resource.Loading -> {
                shimmerViewContainer.setShimmerVisible(true)
                list.visibility = View.GONE
                emptyContentRoot.visibility = View.GONE
            }
        }
    }

    private fun setupList() = with(binding) {
        header.setTranslatedText(R.string.label_community_plural, 0)
        icon.colorFilter = srcAtopFilter(secondaryColor)
        list.adapter = adapter
        list.setTopPadding(dpToPx(92))
    }

    private fun openCommunityDetails(communityId: Long) {
        val intent = Intent(requireContext(), CommunityDetailsActivity::class.java).apply {
            putExtra(
                "selected_community_extra_id",
                communityId
            )
        }
        detailsLauncher.launch(intent)
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, is ignored. The returned
     * Intent may be null, and the view model decides whether to refresh.
     */
    private fun onDetailsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            availableViewModel.refreshIfUpdated(result.data)
        }
    }

    private fun showCommunities(list: List<CommunityItem>) = with(binding) {
        // Each item is copied before submission, so the adapter receives new instances. The list
        // parameter shadows the binding's list view, which is why the view is reached through
        // this.list below.
        adapter.submitList(list.map(CommunityItem::copy))
        // For example, an empty list shows the empty view and hides the list, while three items do
        // the reverse.
        emptyContentRoot.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        this.list.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun observeViewModels() = with(availableViewModel) {
        // This runs on every onViewCreated, so the observers are registered again each time the
        // view is recreated.
        getState().observeLiveDataFragment(this@CommunityFeedFragment, ::renderState)
        refreshSignal.observeLiveDataFragment(this@CommunityFeedFragment) {
            communityViewModel.triggerClose()
        }
        // When the host emits its open event, the available communities are reloaded.
        communityViewModel
            .openEvent
            .observeEventFragment(this@CommunityFeedFragment) {
                availableViewModel.refreshCommunities()
            }
    }
}
