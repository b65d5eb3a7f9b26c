/*
 * Binds one community entry in a RecyclerView list: avatar, title, optional group label, member
 * count and two membership controls. `bind` fills the plain fields and then calls
 * `bindLeaveButton` and `bindCommunityAction`. Those two split the row on `isProcessing`: while it
 * is true only the leave button can show, and while it is false only the action button and its
 * spinner can. The action button is styled as join, joined, withdraw or apply from the
 * `participationStatus` flags, and each click reaches the caller as a `CommunityAction`.
 */
package app.community.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityAction
import app.ui.binding.CommunityItemBinding
import app.ui.setOnClick
import com.evrinex.core.community.model.Community
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = CommunityItemBinding.bind(itemView)
    private val permissionsManager: PermissionsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val strokeColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.black_opacity_10) }
    private val textColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.n900) }
    /**
     * Uses the configured secondary color when every link of the chain is non-null; otherwise it
     * falls back to the `brand_secondary` resource.
     */
    private val secondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.toColorInt()
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * Reading `secondaryColor` here forces the lazy value at construction, so the configuration is
     * read once per holder and not on each bind.
     */
    init {
        binding.progressCommunityAction.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
        binding.progressLeaveCommunity.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
    }

    private fun loadCommunityAvatar(community: Community, binding: CommunityItemBinding) {
        // This runs through `post` from `bind`, so the view has usually been laid out and its
        // width and height are no longer 0.
        loadImage(community.avatar, binding.ivAvatar, binding.ivAvatar.width, binding.ivAvatar.height)
    }

    private fun bindCommunityAction(
        community: Community,
        isProcessing: Boolean,
        onEvent: (CommunityAction) -> Unit,
    ) {
        // Without this permission, both the button and its spinner stay hidden whatever the
        // status.
        if (!permissionsManager.canManageOwnCommunityMembership()) {
            binding.progressCommunityAction.isVisible = false
            binding.btnCommunityAction.isVisible = false
            return
        }

        val participationStatus = community.participationStatus
        if (participationStatus == null) {
            binding.progressCommunityAction.isVisible = false
            binding.btnCommunityAction.isVisible = false
            return
        }

        // When `isProcessing` is true, both are hidden and the method returns below. The leave
        // button in `bindLeaveButton` shows in their place.
        binding.progressCommunityAction.isVisible = !isProcessing && community.isParticipantStatusLoading
        binding.btnCommunityAction.isVisible = !isProcessing

        if (isProcessing) return

        // Branch order decides ties. For example, a status with both `canLeave` and `canJoin` set
        // shows the disabled "joined" button, because `canLeave` is checked first.
        when {
            community.isParticipantStatusLoading -> {
                binding.btnCommunityAction.isEnabled = false
                // The blank, disabled button sits beside the spinner made visible above.
                binding.btnCommunityAction.text = ""
            }

            participationStatus.canLeave -> bindJoinedButton()

            participationStatus.canJoin -> bindJoinButton(
                textRes = R.string.button_join,
                community = community,
                onEvent = onEvent,
            )

            participationStatus.canWithdraw -> bindWithdrawButton(community, onEvent)

            participationStatus.canApply -> bindJoinButton(
                textRes = R.string.button_community_request_membership,
                community = community,
                onEvent = onEvent,
            )

            else -> {
                // Reached when no flag allows an action, so the row shows no membership control.
                binding.progressCommunityAction.isVisible = false
                binding.btnCommunityAction.isVisible = false
            }
        }
    }

    /**
     * Serves both join and apply. Both send `JoinClick` and differ only in label. The icon is
     * cleared because a recycled view may still carry the check icon set by `bindJoinedButton`.
     */
    private fun bindJoinButton(
        @StringRes textRes: Int,
        community: Community,
        onEvent: (CommunityAction) -> Unit,
    ) {
        binding.btnCommunityAction.apply {
            setTranslatedText(textRes, -1)
            isEnabled = true
            icon = null
            setTextColor(secondaryColor)
            strokeColor = ColorStateList.valueOf(secondaryColor)
            setOnClick { onEvent(CommunityAction.JoinClick(community)) }
        }
    }

    /**
     * Disabled, so this state sends no click event.
     */
    private fun bindJoinedButton() {
        binding.btnCommunityAction.apply {
            setTranslatedText(R.string.button_community_joined, -1)
            isEnabled = false
            setIconResource(R.drawable.ic_check_white_24dp)
            iconTint = ColorStateList.valueOf(secondaryColor)
            setTextColor(secondaryColor)
            strokeColor = ColorStateList.valueOf(secondaryColor)
        }
    }

    /**
     * Visible only while `isProcessing` and the permission hold. For example, with `isProcessing`
     * true and loading true, the spinner shows and the button is blank and disabled.
     */
    private fun bindLeaveButton(
        community: Community,
        isProcessing: Boolean,
        onEvent: (CommunityAction) -> Unit,
    ) = binding.btnLeaveCommunity.apply {
        binding.progressLeaveCommunity.isVisible = isProcessing && community.isParticipantStatusLoading
        if (community.isParticipantStatusLoading) {
            text = ""
        } else {
            setTranslatedText(R.string.label_leave, -1)
        }
        isEnabled = !community.isParticipantStatusLoading
        isVisible = isProcessing && permissionsManager.canManageOwnCommunityMembership()
        setOnClick { onEvent(CommunityAction.LeaveClick(community)) }
    }

    private fun bindWithdrawButton(
        community: Community,
        onEvent: (CommunityAction) -> Unit,
    ) {
        binding.btnCommunityAction.apply {
            setTranslatedText(R.string.button_community_withdraw_membership, -1)
            isEnabled = true
            icon = null
            setTextColor(textColor)
            // The `this@` qualifier is needed because inside `apply` the button's own
            // `strokeColor` property shadows the holder's field.
            strokeColor = ColorStateList.valueOf(this@CommunityViewHolder.strokeColor)
            // Withdrawing a membership request is reported as a leave action
            setOnClick { onEvent(CommunityAction.LeaveClick(community)) }
        }
    }

    fun bind(
        community: Community,
        isProcessing: Boolean,
        onEvent: (CommunityAction) -> Unit,
    ) {
        // Each field is set again on every call because the holder is recycled across items.
        itemView.setOnClick { onEvent(CommunityAction.ItemClick(community)) }
        binding.ivAvatar.post { loadCommunityAvatar(community, binding) }
        binding.tvTitle.text = community.title
        binding.tvGroup.apply {
            text = community.communityGroup?.title
            // The group label is hidden when its title is null, empty or blank.
            isVisible = community.communityGroup?.title?.isNotBlank() == true
        }

        binding.tvMembers.apply {
            setTranslatedText(R.string.label_community_members_plural, community.participantsCount)
            // Visibility follows `displayParticipants` alone, not the count.
            isVisible = community.displayParticipants
        }
        // The leave button and the action button show for opposite values of `isProcessing`, so at
        // most one of them is visible.
        bindLeaveButton(community, isProcessing, onEvent)
        bindCommunityAction(community, isProcessing, onEvent)
    }
}
