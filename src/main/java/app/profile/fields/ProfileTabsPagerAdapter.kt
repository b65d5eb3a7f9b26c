/*
 * Gives each profile tab its own WidgetsFragment page in a ViewPager2. Each page gets the shared
 * profile, the tab's widget location and the fullscreen flag as fragment arguments.
 */
package app.profile.fields

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.refactor.ProfileTab
import com.evrinex.evrinex.core.widget.view.WidgetsFragment

class ProfileTabsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val profile: Profile,
    private val tabs: List<ProfileTab>,
    private val isFullscreen: Boolean = true
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * A new fragment is built on each call; FragmentStateAdapter decides when pages are created
     * and restored.
     */
    override fun createFragment(position: Int): Fragment =
        WidgetsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("profile_extra", profile)
                // position stays within tabs because getItemCount returns tabs.size.
                putString("widget_location_extra", tabs[position].widgetLocation)
                putBoolean("fullscreen_widget_extra", isFullscreen)
            }
        }

    override fun getItemCount(): Int = tabs.size
}
