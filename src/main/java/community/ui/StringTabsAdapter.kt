/*
 * Supplies ViewPager2 with one page per tab title. Position 0 is a members fragment and every
 * later position is a feed fragment. The titles only set the page count, so three titles give
 * members, feed, feed.
 */
package community.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import community.available.CommunityFeedFragment
import community.available.CommunityMembersFragment

class StringTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabTitles: List<String>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            CommunityMembersFragment()
        } else {
            CommunityFeedFragment()
        }
    }
}
