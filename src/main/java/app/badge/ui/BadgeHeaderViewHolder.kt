/*
 * Binds the header row above a badge's participant list, showing the badge icon in its locked or
 * unlocked look, its title, and a recipient count taken from the header item's totalItems.
 */
package app.badge.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import badge.ui.BadgeParticipantItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import app.ui.binding.BadgeHeaderBinding
import app.ui.setSaturation

class BadgeHeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = BadgeHeaderBinding.bind(itemView)

    fun bind(headerItem: BadgeParticipantItem.Header) = with(headerItem.badge) {
        binding.badgeLockIcon.isVisible = isUnlocked.not()
        binding.badgeIconBackground.isGone = isUnlocked

        binding.badgeIcon.setSaturation(if (isUnlocked) 1f else 0f)
        // Unlike the detail card, this header loads lockedImage for locked badges and also
        // desaturates the icon and shows the lock icon. Unlocked badges load unlockedImage at full
        // saturation.
        val iconUrl = if (isUnlocked) unlockedImage else lockedImage
        loadImage(
            iconUrl,
            binding.badgeIcon,
            binding.badgeIcon.layoutParams.width,
            binding.badgeIcon.layoutParams.height
        )

        binding.title.text = title
        binding.recipients.setTranslatedText(R.string.label_n_recipients, headerItem.totalItems)
    }
}
