/*
 * Shows the signed-in member's communities in a list and keeps it in sync with two view models.
 * The fragment-scoped list view model supplies loading, completed and error states, which are
 * drawn as a shimmer, the list or an empty view. Adapter actions go back to that view model to
 * leave a community or load the next page, or open a details screen. A refresh signal from the
 * list view model is passed to the activity-scoped host view model, and that host's close event
 * asks the list view model to reload.
 */
package community.available

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.communities.MenuCommunitiesHostViewModel
import app.communities.MyCommunitiesViewModel
import app.community.CommunityAction
import app.resource.Resource
import app.ui.addDivider
import app.ui.binding.CommunityListBinding
import app.ui.dpToPx
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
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

class CommunityMembersFragment :
        BaseScreenFragment(R.layout.layout_fragment_community_list) {

    /**
     * Kept across view recreation, so the view returned later is the same inflated layout.
     */
    private lateinit var binding: CommunityListBinding

    override val configurationsManager by inject<ConfigurationsManager>()

    private val listViewModel: MyCommunitiesViewModel by viewModel()

    private val detailsViewModel: MenuCommunitiesHostViewModel by activityViewModel()

    /**
     * Built on first use, in initViews. Leave clicks and the Empty action go to the list view
     * model, item clicks open details, and every other action is ignored.
     */
    private val adapter: CommunityItemAdapter by lazy {
        CommunityItemAdapter(onEvent = { action ->
            when (action) {
                is CommunityAction.ItemClick -> openDetails(action.community.id)
                is CommunityAction.LeaveClick -> {
                    listViewModel.leaveCommunity(action.community.id)
                }

                CommunityAction.Empty -> listViewModel.loadNextPage()
                else -> Unit
            }
        }, isMyCommunities = true)
    }

    /**
     * A configured secondary colour string wins over the brand resource, which is used only when
     * any part of that configuration chain is null. It needs a context, so it must first be read
     * after attach, as initViews does.
     */
    private val secondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Only the first onCreateView inflates and calls onCreate, so returning to this fragment
        // does not start a second initial load.
        if (!this::binding.isInitialized) {
            binding = CommunityListBinding.inflate(inflater, container, false)
            listViewModel.onCreate()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeViewModels()
    }

    private fun initViews(): RecyclerView {
        binding.header.setTranslatedText(R.string.label_community_plural, 0)
        binding.icon.setColorFilter(srcAtopFilter(secondaryColor))
        return binding.list.apply {
            adapter = this@CommunityMembersFragment.adapter
            // The divider is inset by 92 dp.
            addDivider(dpToPx(92))
        }
    }

    private fun observeViewModels() {
        observeLiveDataFragment(listViewModel.getState(), this) { state ->
            renderState(state)
        }

        // Forwarded to the host view model shared with the activity, not handled here.
        observeLiveDataFragment(listViewModel.refreshSignal, this) {
            detailsViewModel.triggerOpen()
        }

        // When the host reports a close, the list reloads so changes made elsewhere show up.
        observeEventFragment(detailsViewModel.closeEvent, this) {
            listViewModel.refreshCommunities()
        }
    }

    private fun renderState(state: Resource<List<CommunityItem>>) {
        when (state) {
            is Resource.Completed -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showItems(state.data)
            }

            is Resource.Error -> {
                // An error still shows any data it carries, or the empty view when it has none.
                binding.shimmerViewContainer.setShimmerVisible(false)
                showToast(state.message)
                showItems(state.data.orEmpty())
            }

            // Both the list and the empty view are hidden while loading, so only the shimmer
            // shows.
            Resource.Loading -> {
                binding.shimmerViewContainer.setShimmerVisible(true)
                binding.list.isVisible = false
                binding.emptyContentRoot.isVisible = false
            }
        }
    }

    private fun openDetails(communityId: Long) {
        val intent = Intent(requireContext(), CommunityDetailsActivity::class.java)
        // The details activity gets the community id under this key.
        intent.putExtra("selected_community_extra_id", communityId)
        startActivity(intent)
    }

    private fun showItems(items: List<CommunityItem>) {
        // A new list of item copies is handed to the adapter on every render.
        adapter.submitList(items.map { it.copy() })

        // An empty list shows the empty view and hides the list, and a non-empty list does the
        // reverse.
        binding.emptyContentRoot.isVisible = items.isEmpty()
        binding.list.isGone = items.isEmpty()
    }
}
