/*
 * Lists the participants of a badge that arrives as a parcelable in the launching intent. onCreate
 * inflates the binding, sets up the toolbar, attaches the adapter, starts observing the view
 * model's participant resource, and only then hands the badge to the view model. Loading shows the
 * shimmer. Completed hides the shimmer and submits the list, and Error hides it and shows a toast.
 * Adapter events either open a participant's profile or request the next page for the badge.
 */
package com.evrinex.evrinex.bundleBadge.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import badge.ui2.ParticipantsAdapter
import androidx.core.view.isVisible
import app.badge.viewmodel.BadgeParticipantsViewModel
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import databinding.BadgeParticipantsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import badge.ui.BadgeDetailsEvent
import app.resource.Resource
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible

class BadgeParticipantsScreen : ProfileActivity() {
    /**
     * Assigned in onCreate before setupToolbar and observeParticipants, both of which read it.
     */
    private lateinit var binding: BadgeParticipantsBinding

    private val viewModel by viewModel<BadgeParticipantsViewModel>()
    /**
     * Resolves to null when the intent has no extras or no BadgeItem under this key. From Android
     * 13 it uses the typed getParcelable, and on older versions it uses a cast.
     */
    private val badgeItem by lazy {
        val extra = intent.extras ?: return@lazy null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extra.getParcelable("selected_badge_extra", BadgeItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            extra.getParcelable("selected_badge_extra") as? BadgeItem
        }
    }
    private val participantsAdapter: ParticipantsAdapter =
        ParticipantsAdapter { adapterEvent ->
            when (adapterEvent) {
                is BadgeDetailsEvent.OnProfileClickedEvent -> openProfile(adapterEvent.profile)
                is BadgeDetailsEvent.Back -> badgeItem?.id?.let { viewModel.loadNextPage(badgeId = it) }
            }
        }

    private fun observeParticipants() {
        observeLiveDataActivity(viewModel.getParticipantsLiveData(), this) { state ->
            when (state) {
                is Resource.Loading -> binding.shimmerViewContainer.setShimmerVisible(true)
                is Resource.Completed -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    // An empty result shows the empty-content view, while the list itself is still
                    // made visible.
                    binding.emptyContentRoot.isVisible = state.data.isEmpty()
                    binding.participantsList.isVisible = true
                    participantsAdapter.submitList(state.data)
                }

                is Resource.Error -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    showToast(state.message)
                }
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setupToolbar(
            this,
            false,
            Color.BLACK,
            Color.WHITE
        )
        binding.titleView.setTranslatedText(R.string.label_recipients, Color.WHITE)
        binding.participantsList.adapter = participantsAdapter
    }

    private fun openProfile(profile: Profile) {
        // Without permission to read other profiles, a profile click does nothing.
        if (permissionsManager.canReadOtherProfile()) {
            val intent = Intent(this, ProfileScreen::class.java)
            intent.putExtra("user_id_extra", profile.id)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgeParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        observeParticipants()
        // With no badge extra the activity keeps its toolbar and observer, but setBadge is never
        // called.
        val badge = badgeItem ?: return
        viewModel.setBadge(badge)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // The home button first dispatches a back press, then still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }
}
