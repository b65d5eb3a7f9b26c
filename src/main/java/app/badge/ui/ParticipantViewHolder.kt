/*
 * Binds one participant row, showing the avatar with an optional colored border and the full name.
 * A tap reports the profile to onProfileClick as an OnProfileClickedEvent.
 */
package app.badge.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import badge.ui.BadgeDetailsEvent
import badge.ui.BadgeParticipantItem
import com.evrinex.evrinex.core.common.utils.loadImage
import databinding.ParticipantItemBinding
import app.ui.dpToPx

class ParticipantViewHolder(
    itemView: View,
    private val onProfileClick: (BadgeDetailsEvent) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ParticipantItemBinding.bind(itemView)

    fun bind(item: BadgeParticipantItem.Participant) = with(item.profile) {
        //reset border
        binding.avatar.borderWidth = 0.dpToPx()

        // Only profiles with a level get a 2dp border, colored from the level's color string.
        // Because holders are recycled, the reset above keeps a profile without a level from
        // inheriting the previous row's border.
        level?.let { badge ->
            binding.avatar.borderColor = Color.parseColor(badge.color)
            binding.avatar.borderWidth = 2.dpToPx()
        }

        loadImage(
            avatar,
            binding.avatar,
            binding.avatar.layoutParams.width,
            binding.avatar.layoutParams.height
        )
        binding.fullName.text = fullName

         // The listener is replaced on each bind, so it always captures the profile of the current
         // item.
         itemView.setOnClickListener {
            onProfileClick(BadgeDetailsEvent.OnProfileClickedEvent(item.profile))
        }
    }
}
