/*
 * Supplies one DashboardWidgetBase page per DashboardItem to a ViewPager2. Each page gets the
 * shared widget, its own item and the optional profile as Parcelable arguments.
 */
package dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.core.widget.model.Widget
import downline.DashboardWidgetBase

internal class DashboardPagerAdapter(
  fragmentManager: FragmentManager,
  lifecycle: Lifecycle,
  private val dashboardItems: List<DashboardItem>,
  private val dashboardWidget: Widget.DashboardWidget,
  private val profile: Profile?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  override fun getItemCount(): Int = dashboardItems.size

  override fun createFragment(position: Int): Fragment {
    return DashboardWidgetBase().apply {
      // The data travels in the arguments bundle because fragments restored from saved state are
      // rebuilt with their arguments. A null profile is stored as null under its key.
      val bundle = Bundle().apply {
        putParcelable("widget_extra", dashboardWidget)
        putParcelable("dashboard_item_extra", dashboardItems[position])
        putParcelable("profile_extra", profile)
      }
      arguments = bundle
    }
  }
}
