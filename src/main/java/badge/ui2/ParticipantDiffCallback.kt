/*
 * Tells DiffUtil how to match participant rows between two lists. Any spacer matches any spacer,
 * any header matches any header, and participants match by profile id. Items of different kinds
 * never match. Contents are compared with ==, so a matched row is rebound only when its old and
 * new items are unequal.
 */
package badge.ui2

import androidx.recyclerview.widget.DiffUtil
import badge.ui.BadgeParticipantItem

class ParticipantDiffCallback : DiffUtil.ItemCallback<BadgeParticipantItem>() {

    override fun areItemsTheSame(
        oldItem: BadgeParticipantItem,
        newItem: BadgeParticipantItem,
    ): Boolean {
        val isSpacer =
            oldItem is BadgeParticipantItem.Spacer && newItem is BadgeParticipantItem.Spacer
        val isHeader =
            oldItem is BadgeParticipantItem.Header && newItem is BadgeParticipantItem.Header
        val isParticipant =
            oldItem is BadgeParticipantItem.Participant &&
                newItem is BadgeParticipantItem.Participant &&
                oldItem.profile.id == newItem.profile.id

        return isSpacer || isHeader || isParticipant
    }

    override fun areContentsTheSame(
        oldItem: BadgeParticipantItem,
        newItem: BadgeParticipantItem,
    ): Boolean = oldItem == newItem
}
