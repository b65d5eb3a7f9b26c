/*
 * Shows a paged leaderboard list for a menu screen, backed by an injected LeaderboardsViewModel.
 * The view is built and wired once. The fragment then observes the view model's data, error,
 * refresh and profile-selection streams and requests page 1. The adapter calls back through
 * CompletionCallback to request each following page. New pages are merged into the adapter's
 * current list, and picking a row ends in opening the profile screen for that user id.
 */
package com.evrinex.evrinex.core.leaderboards.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CompletionCallback
import app.leaderboard.LeaderboardAdapter
import app.leaderboard2.LeaderboardItem
import app.leaderboard2.createLeaderboardItems
import app.leaderboards.LeaderboardsViewModel
import app.ui.binding.LayoutFragmentMenuLeaderboardsBinding
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import org.koin.android.ext.android.inject
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R

class FragmentMenuLeaderboards : BaseFragment(R.layout.layout_fragment_menu_leaderboards),
    CompletionCallback {
    private lateinit var binding: LayoutFragmentMenuLeaderboardsBinding

    private val viewModel: LeaderboardsViewModel by inject()

    /**
     * Row selections go to viewModel.selectProfile, and the result comes back through
     * profileIdEvent, which opens the profile screen.
     */
    private val adapter: LeaderboardAdapter by lazy {
        LeaderboardAdapter(this) { viewModel.selectProfile(it) }
    }

    override val toolbarEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding outlives view recreation, so the inflation, listeners, observers and first
        // fetch run only once per fragment instance.
        if (!::binding.isInitialized) {
            binding = LayoutFragmentMenuLeaderboardsBinding.inflate(inflater, container, false)
            binding.searchIcon.setOnClickListener { openSearch(it) }
            binding.loader.shimmer.startShimmer()
            binding.navigationTitle.setTranslatedText(R.string.title_navigation_leaderboards, -1)
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            with(binding.leaderboardsList) {
                isNestedScrollingEnabled = false
                this.layoutManager = layoutManager
                adapter = this@FragmentMenuLeaderboards.adapter
            }

            // Each page is appended to a copy of the current list rather than replacing it. The
            // loader placeholder is removed first, so a list like [A, B, LoaderItem] becomes A, B
            // followed by the new page's items.
            observeLiveDataFragment(viewModel.leaderboardsData, this) { leaderboards ->
                val items = ArrayList(adapter.currentList)
                items.remove(LeaderboardItem.LoaderItem)
                items.addAll(leaderboards.createLeaderboardItems(false))
                // The empty state is judged on the merged list, so an empty later page does not
                // hide rows already shown.
                updateEmptyState(items.isEmpty())
                adapter.submitList(items)
            }

            observeLiveDataFragment(viewModel.errorMessage, this) { message ->
                Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show()
            }

            // A refresh event drops the current list's last item and resubmits the copy.
            observeEventFragment(viewModel.refreshEvent, this) {
                val items = ArrayList(adapter.currentList)
                items.remove(items.last())
                adapter.submitList(items)
            }

            // Only page 1 is requested here; later pages come through onComplete.
            viewModel.fetchLeaderboards(1)

            observeEventFragment(viewModel.refreshEvent, this) {
                val items = ArrayList(adapter.currentList)
                items.remove(items.last())
                adapter.submitList(items)
            }

            observeEventFragment(viewModel.profileIdEvent, this) {
                openProfile(it)
            }
        }
        return binding.root
    }

    override fun hasToolbar(): Boolean = toolbarEnabled

    /**
     * The adapter was given this fragment as its CompletionCallback. Each call advances the view
     * model's page counter before fetching, so after page 1 the next request is for page 2.
     */
    override fun onComplete() {
        viewModel.page = viewModel.page + 1
        viewModel.fetchLeaderboards(viewModel.page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The loader is stopped and hidden whenever data arrives. The list and the empty container are
     * shown in turn, and the empty-state texts are set only when the list is empty.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.emptyStateContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.loader.shimmer.stopShimmer()
        binding.loader.root.visibility = View.GONE
        binding.leaderboardsList.visibility = if (isEmpty) View.GONE else View.VISIBLE

        if (!isEmpty) return

        binding.emptyTitle.setTranslatedText(R.string.leaderboard_leaderboards_list_empty, -1)
        binding.emptySubtitle.setTranslatedText(R.string.leaderboard_empty_state_description, -1)
    }

    private fun openSearch(view: View) {
        val intent = Intent(hostActivity, GlobalSearchScreen::class.java)
        startActivity(intent)
    }

    /**
     * The user id travels under the "user_id_extra" key, and the activity is started with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openProfile(userId: Long) {
        val intent = Intent(requireContext(), ProfileScreen::class.java).apply {
            putExtra("user_id_extra", userId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        startActivity(intent)
    }
}
