/*
 * Supplies ViewPager2 with one fragment per CommunityTab. The tab's subtype chooses the fragment
 * class, and the tab's data is passed as the fragment's arguments. The page count comes from the
 * tab list given at construction.
 */
package community.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.evrinex.core.widget.view.WidgetsFragment
import community.leaderboards.CommunityLeaderboardsFragment
import app.ralteren.CommunityTasksFragment

internal class CommunityTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<CommunityTab>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabs.size

    /**
     * Each call builds a new fragment and puts its data in a Bundle, so the data survives when the
     * fragment is recreated from saved state. The leaderboards and tasks tabs share the
     * selected_community_extra_id key, and the widgets tab uses widget_location_extra.
     */
    override fun createFragment(position: Int): Fragment {
        return when (val tab = tabs[position]) {
            is CommunityTab.CommunityLeaderboardsTab -> {
                val bundle = bundleOf(
                    "selected_community_extra_id" to tab.communityId,
                )
                CommunityLeaderboardsFragment().apply {
                    arguments = bundle
                }
            }
            is CommunityTab.CommunityWidgetsTab -> {
                val bundle = bundleOf(
                    "widget_location_extra" to tab.location,
                )
                WidgetsFragment().apply {
                    arguments = bundle
                }
            }
            is CommunityTab.CommunityTasksTab -> {
                val bundle = bundleOf(
                    "selected_community_extra_id" to tab.communityId,
                )
                CommunityTasksFragment().apply {
                    arguments = bundle
                }
            }
        }
    }
}
