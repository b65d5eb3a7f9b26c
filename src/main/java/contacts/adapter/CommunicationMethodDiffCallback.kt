package contacts.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI

/**
 * Rows are the same method when their type matches; the new item is the payload, so only the
 * value and error are rebound.
 */
class CommunicationMethodDiffCallback : DiffUtil.ItemCallback<CommunicationMethodUI>() {
    override fun areItemsTheSame(oldItem: CommunicationMethodUI, newItem: CommunicationMethodUI): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: CommunicationMethodUI, newItem: CommunicationMethodUI): Boolean =
        oldItem == newItem

    override fun getChangePayload(
        oldItem: CommunicationMethodUI,
        newItem: CommunicationMethodUI
    ): Any = newItem
}
