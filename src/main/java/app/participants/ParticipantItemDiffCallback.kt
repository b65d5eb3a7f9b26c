/*
 * Tells DiffUtil how participant rows match. Loaders always match each other and other rows match
 * by id string. Contents compare by data class equality, so a profile with changed fields rebinds.
 */
package app.participants

import androidx.recyclerview.widget.DiffUtil

class ParticipantItemDiffCallback : DiffUtil.ItemCallback<ParticipantItem>() {

    override fun areContentsTheSame(
        oldItem: ParticipantItem,
        newItem: ParticipantItem
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: ParticipantItem,
        newItem: ParticipantItem
    ): Boolean =
        (oldItem is ParticipantItem.LoaderItem && newItem is ParticipantItem.LoaderItem) ||
                oldItem.id == newItem.id
}
