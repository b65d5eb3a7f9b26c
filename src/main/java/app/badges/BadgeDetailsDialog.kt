/*
 * Shows badge cards in a pager inside a full-screen translucent dialog. The view model reads the
 * arguments. Its LiveData then hands the item list to the adapter and the chosen position to the
 * pager. Taps on a card come back from the adapter as actions. Each action either dismisses the
 * dialog, asks the view model for participants or a download record, or starts another screen.
 */
package app.badges

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.badge.viewmodel.BadgeAnalyticsViewState
import app.ui.binding.BadgeDetailsBinding
import badge.BadgeDetailsAction
import badge.ui2.BadgeCardAdapter
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.user.manager.PermissionsManager
import badge.ui.BadgeDetailsItem
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeListScreen
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeParticipantsScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester

/**
 * Pages through the badges passed under "badge_list_extra", starting at
 * "selected_report_position". "user_id_extra" names whose badges they are; without it they are
 * the current user's.
 */
class BadgeDetailsDialog : DialogFragment() {

    /**
     * Lazy because permissionRequester is declared below it. The first access, in onCreateView,
     * comes after every property is set, so the adapter never receives an unset requester.
     */
    private val badgeAdapter by lazy {
        BadgeCardAdapter(permissionRequester, childFragmentManager, ::handleBadgeItemEvent)
    }

    private val permissionsManager: PermissionsManager by inject()
    private val currentProfileManager: CurrentProfileManager by inject()
    private val viewModel: BadgeAnalyticsViewState by viewModel()

    /**
     * Registered at construction, as the result API requires.
     */
    private val permissionRequester = PermissionRequester(this)

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: BadgeDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BadgeDetailsBinding.inflate(inflater, container, false)
        binding.badgeCardsPager.adapter = badgeAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so a recreated view subscribes again and gets the current
        // list at once.
        viewModel.badgeItemsObservable.observe(viewLifecycleOwner, ::showBadges)
        viewModel.getSelectedReportPositionLiveData().observe(viewLifecycleOwner) { position ->
            // Posted so the pager has the submitted list when it moves.
            binding.badgeCardsPager.post { binding.badgeCardsPager.setCurrentItem(position, false) }
        }
        // The view model outlives a recreated view, and then keeps the badges it already has.
        if (viewModel.badgeItemsObservable.value == null) viewModel.loadArguments(arguments)
    }

    /**
     * Routes each card action from the adapter; only the close and tag actions also dismiss the
     * dialog.
     */
    private fun handleBadgeItemEvent(event: BadgeDetailsAction) {
        when (event) {
            BadgeDetailsAction.Close -> dismiss()
            is BadgeDetailsAction.LoadParticipants -> viewModel.loadParticipants(event.badge)
            is BadgeDetailsAction.TagClicked -> {
                startActivity(Intent(requireContext(), BadgeListScreen::class.java).apply {
                    // Same owner as these badges, so the list opens on that user's badges with the
                    // tapped tag passed as the selected one.
                    putExtra("user_id_extra", badgesUserId())
                    putParcelableArrayListExtra("selected_tags_extra", arrayListOf(event.tag))
                })
                dismiss()
            }
            is BadgeDetailsAction.ParticipantsClicked -> startActivity(
                Intent(requireContext(), BadgeParticipantsScreen::class.java)
                    .putExtra("selected_badge_extra", event.badge)
            )
            is BadgeDetailsAction.ParticipantClicked -> {
                // Without the permission to read other profiles the tap does nothing.
                if (permissionsManager.canReadOtherProfile()) {
                    startActivity(
                        Intent(requireContext(), ProfileScreen::class.java)
                            .putExtra("user_id_extra", event.profile.id)
                    )
                }
            }
            is BadgeDetailsAction.AdditionalContentClicked -> {
                // A badge without a PDF link ends here, with no tracking and no activity start.
                val link = event.badge.pdfLink ?: return
                // Tracked before the start, so a download is recorded even when no app can open
                // the link.
                viewModel.trackBadgeDownload(event.badge)
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    // Nothing on the device opens the link; the tap is only tracked.
                }
            }
        }
    }

    /**
     * Uses the argument when present; getLong gives -1 for a missing key, which falls back to the
     * current user. Example: argument 42 yields 42; no argument and current user 7 yields 7; no
     * argument and no user yields -1.
     */
    private fun badgesUserId(): Long =
        arguments?.getLong("user_id_extra", -1L)?.takeIf { it != -1L }
            ?: currentProfileManager.currentUser?.id ?: -1L

    private fun showBadges(badges: List<BadgeDetailsItem>) {
        badgeAdapter.submitList(badges)
    }
}
