/*
 * Shared base for leaderboard rows that binds the position layout once per holder. Subclasses call
 * its helpers from their own bind methods to load the avatar, fill up to three attribute slots and
 * attach one click action. That action opens either a community's details or a person's profile.
 * The permissions manager is injected lazily through Koin and is read only when a profile click
 * fires.
 */
package app.leaderboard.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.ui.ViewUtils
import app.ui.binding.LeaderboardPositionBinding
import app.ui.listeners.ImageLoadCallbacks
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class LeaderboardHolderBase(itemView: View) : ViewHolderBase(itemView), KoinComponent {

    /**
     * One binding per holder, written by every helper, so the same views are reused for each item
     * the holder shows.
     */
    protected val binding = LeaderboardPositionBinding.bind(itemView)

    protected val permissionsManager: PermissionsManager by inject()

    protected fun bindAvatar(position: Position) {
        val participant = position.participant
        // Square target size taken from the image_view_40 dimension and truncated to whole pixels
        // for both width and height.
        val avatarSize = itemView.context.resources.getDimension(R.dimen.image_view_40).toInt()

        loadResizedImageWithCallback(participant?.avatar, binding.avatar, avatarSize, avatarSize,
            object : ImageLoadCallbacks {
                // The border is set only after the image loads, and only when a participant with a
                // level exists. Color.parseColor throws IllegalArgumentException if the level
                // color string cannot be parsed.
                override fun onSuccess() {
                    participant?.level?.let { level ->
                        binding.avatar.borderColor = Color.parseColor(level.color)
                        binding.avatar.borderWidth = ViewUtils.dpToPx(2)
                    }
                }
            })
    }

    protected fun bindAttributes(rank: Rank) {

        // Zero when the list is null. This count picks which slots update: with two values the
        // first and second are filled and the third is hidden.
        val size = rank.dataAttributeValues?.size ?: 0

        // No size check is needed for the first slot, because getOrNull(0) yields null for an
        // empty or missing list, and null hides the slot.
        rank.dataAttributeValues?.getOrNull(0).also { value ->
            binding.firstAttribute.visibility =
                if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.firstAttribute.text = value
        }
        // The second slot is updated only when there are at least two values, and the third only
        // with at least three; otherwise the slot is hidden.
        if (size > 1) {
            rank.dataAttributeValues?.getOrNull(1).also { value ->
                binding.secondAttribute.visibility =
                    if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.secondAttribute.text = value
            }
        } else {
            binding.secondAttribute.visibility = View.GONE
        }
        if (size > 2) {
            rank.dataAttributeValues?.getOrNull(2).also { value ->
                binding.thirdAttribute.visibility =
                    if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.thirdAttribute.text = value
            }
        } else {
            binding.thirdAttribute.visibility = View.GONE
        }
    }

    /**
     * Tapping the row opens the community details screen for this id in a new task. It replaces
     * any click listener set earlier on the root view.
     */
    protected fun bindCommunityClick(participantId: Long) {
        binding.clRoot.setOnClickListener {
            val communityDetailsIntent =
                Intent(itemView.context, CommunityDetailsActivity::class.java).apply {
                    putExtra("selected_community_extra_id", participantId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            itemView.context.startActivity(communityDetailsIntent)
        }
    }

    /**
     * Permission is checked at each tap rather than at bind time. Without it, the tap does
     * nothing.
     */
    protected fun bindProfileClick(participantId: Long) {
        binding.clRoot.setOnClickListener {
            if (permissionsManager.canReadOtherProfile()) {
                val profileIntent =
                    Intent(itemView.context, ProfileScreen::class.java).apply {
                        putExtra("user_id_extra", participantId)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                itemView.context.startActivity(profileIntent)
            }
        }
    }
}
