package app.badges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.badge.viewmodel.BadgeAnalyticsViewModel
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.user.manager.PermissionsManager
import badge.ui.BadgeDetailsItem
import com.evrinex.evrinex.bundleBadge.model.BadgeItemEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BadgeDetailsDialog : DialogFragment() {

    /**
     * Built on first use; item events from the adapter go to handleBadgeItemEvent.
     */
    private val badgeAdapter by lazy { BadgeDetailsAdapter(::handleBadgeItemEvent) }

    private val permissionsManager: PermissionsManager by inject()
    private val currentProfileManager: CurrentProfileManager by inject()
    private val viewModel: BadgeAnalyticsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so list updates stop once the dialog's view is destroyed.
        viewModel.badges.observe(viewLifecycleOwner, ::showBadges)
    }

    private fun handleBadgeItemEvent(event: BadgeItemEvent) {
    }

    private fun showBadges(badges: List<BadgeDetailsItem>) {
        badgeAdapter.submitList(badges)
    }
}
