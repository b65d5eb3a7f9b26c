/*
 * Holds the binding logic shared by leaderboard rows, built on one view binding that is created
 * from the item view in the constructor. Subclasses call bindTopParticipant for the rank number
 * and avatar, bindAttributes for up to three attribute labels, and one of the two click setters.
 * Every helper writes into the same binding, so each bind must overwrite whatever a recycled row
 * showed before. The permissions manager is resolved lazily from Koin and is read only by the
 * permission-aware click setter.
 */
package app.leaderboard.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.CommunityMemberBinding
import app.ui.listeners.ImageLoadCallbacks
import app.ui.dpToPx
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.viewholder.BaseViewHolder

abstract class RankViewHolderBase(
    itemView: View,
    private val onProfileClick: (Long) -> Unit,
) : BaseViewHolder(itemView), KoinComponent {

    protected val binding = CommunityMemberBinding.bind(itemView)

    private val permissionsManager: PermissionsManager by inject()

    protected fun bindTopParticipant(rankExtra: RankExtra) {
        val selectedRank = rankExtra.selectedRank
        val topParticipant = selectedRank?.topPositions?.firstOrNull()?.participant

        binding.apply {
            // A null selected rank shows as the text "null", because toString is called on the
            // nullable value.
            userRank.text = selectedRank?.rank.toString()

            // The 40 dimension resource is converted to whole pixels and used as both the width
            // and the height of the resized load.
            val imageSize = itemView.context.resources
                .getDimension(R.dimen.image_view_40)
                .toInt()

            // The border is set only when the image loads; until then it stays cleared.
            avatar.borderWidth = 0
            loadResizedImageWithCallback(
                topParticipant?.avatar,
                avatar,
                width = imageSize,
                height = imageSize,
                callback = object : ImageLoadCallbacks {
                    override fun onSuccess() {
                        // The level colour string comes from data. A value parseColor cannot read
                        // throws IllegalArgumentException, which leaves the avatar without a
                        // border. A valid colour gives a 2 dp border converted to pixels.
                        val level = topParticipant?.level
                        if (level != null) {
                            try {
                                binding.avatar.borderColor = Color.parseColor(level.color)
                                binding.avatar.borderWidth = dpToPx(2)
                            } catch (e: IllegalArgumentException) {
                                binding.avatar.borderWidth = 0
                            }
                        } else {
                            binding.avatar.borderWidth = 0
                        }
                    }
                },
            )
        }
    }

    protected fun bindAttributes(
        rank: Rank,
        showEachAttributeSeparately: Boolean,
    ) {
        val attributes = rank.dataAttributeValues

        binding.apply {
            // The first label is rebound on every call. It is hidden when missing or blank, but
            // its text is still assigned.
            attributes?.getOrNull(0).also { attribute ->
                firstAttribute.isVisible =
                    attribute != null && attribute.isNotBlank()
                firstAttribute.text = attribute
            }

            // When this is false, the second and third views are not touched and keep their
            // previous state; a list too short for them hides and clears them.
            if (showEachAttributeSeparately) {
                // Example: ["120 pts", ""] has size 2. The second label is bound but hidden
                // because its value is blank, and the third label is hidden and cleared because
                // the size is not above 2.
                val attributesSize = attributes?.size ?: 0
                if (attributesSize > 1) {
                    attributes?.getOrNull(1).also { attribute ->
                        secondAttribute.isVisible =
                            attribute != null && attribute.isNotBlank()
                        secondAttribute.text = attribute
                    }
                } else {
                    secondAttribute.isVisible = false
                    secondAttribute.text = null
                }
                if (attributesSize > 2) {
                    attributes?.getOrNull(2).also { attribute ->
                        thirdAttribute.isVisible =
                            attribute != null && attribute.isNotBlank()
                        thirdAttribute.text = attribute
                    }
                } else {
                    thirdAttribute.isVisible = false
                    thirdAttribute.text = null
                }
            }
        }
    }

    protected fun setProfileClickListener(
        userId: Long,
    ) {
        binding.contentLayout.setOnClickListener {
            openCommunityDetails(userId)
        }
    }

    /**
     * When the permission is denied, the layout is disabled: the listener stays attached, but
     * Android does not dispatch the tap to it. The check runs again at every bind.
     */
    protected fun setProfileClickListenerWithPermission(
        userId: Long,
    ) {
        binding.contentLayout.isEnabled = permissionsManager.canReadOtherProfile()
        binding.contentLayout.setOnClickListener {
            onProfileClick(userId)
        }
    }

    private fun openCommunityDetails(
        communityId: Long,
    ) {
        itemView.context.apply {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity. The details screen receives the passed id under the
            // selected_community_extra_id key.
            val intent = Intent(itemView.context, CommunityDetailsActivity::class.java).also {
                it.putExtra("selected_community_extra_id", communityId)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            itemView.context.startActivity(intent)
        }
    }
}
