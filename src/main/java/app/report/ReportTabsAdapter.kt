/*
 * Backs a ViewPager2 with one ReportTabFragment per report tab, handing each its tab under the
 * argument key that fragment reads.
 */
package app.report

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrinex.core.report.model.ReportTab

internal class ReportTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<ReportTab>,
): FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Builds a new fragment per call; position comes from the pager and stays below getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = ReportTabFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("report_tab_extra", tabs[position])
        }
        return fragment
    }

    override fun getItemCount() = tabs.size
}
