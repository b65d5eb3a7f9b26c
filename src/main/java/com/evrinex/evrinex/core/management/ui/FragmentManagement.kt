/*
 * Shows the management menu inside a fragment, with a toolbar, an optional report-review entry and
 * a search button that each open another activity. The binding is cached across view creations.
 * Labels are re-translated on every resume.
 */
package com.evrinex.evrinex.core.management.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.ManagementBinding

class FragmentManagement : BaseFragment(R.layout.layout_fragment_management) {

    private lateinit var binding: ManagementBinding

    /**
     * Resolved lazily on first access. requireContext needs the fragment to be attached by then.
     */
    val neutralColor by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }

    override fun isTitleVisible() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated once and reused on later calls.
        if (!::binding.isInitialized) {
            // All setup inside this guard runs only on the first inflation, including the
            // permission check. A later permission change does not alter the option's visibility
            // for this fragment instance.
            binding = ManagementBinding.inflate(inflater, container, false)

            binding.toolbarWithTitle.toolbar.setBackgroundColor(Color.WHITE)
            binding.toolbarWithTitle.titleView.setTextColor(neutralColor)

            // Report review is only offered when the user is allowed to use it.
            binding.pendingPointsOption.visibility =
                if (hostActivity.getPermissionsManager().canUseReportReview()) View.VISIBLE else View.GONE

            binding.pendingPointsOption.setOnClickListener(this::openReportReview)
            binding.toolbarWithTitle.searchButton.setOnClickListener(this::openGlobalSearch)
        }

        return binding.root
    }

    /**
     * Titles are applied here rather than at inflation, so they are set again every time the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        binding.toolbarWithTitle.titleView.setTranslatedText(R.string.title_navigation_management, -1)
        binding.pendingPointsOptionLabel.setTranslatedText(R.string.title_management_menu_pending_points, -1)
    }

    /**
     * The unused View parameter matches the click listener's signature, which lets the method
     * reference serve as the listener.
     */
    private fun openReportReview(view: View) =
        startActivity(Intent(hostActivity, ReportReviewScreen::class.java))

    private fun openGlobalSearch(view: View) =
        startActivity(Intent(hostActivity, GlobalSearchScreen::class.java))
}
