/*
 * Decides for ListAdapter diffing which old and new rows are the same item, whether their contents
 * changed, and what payload a changed row carries.
 */
package app.contactdetails.history

import androidx.recyclerview.widget.DiffUtil
import app.activity.ContactState
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI

class ActivityDiffCallback : DiffUtil.ItemCallback<ContactState>() {

    override fun areItemsTheSame(oldItem: ContactState, newItem: ContactState): Boolean {
        // Idle and Loading rows never match here, so a diff removes and re-inserts them instead of
        // updating them in place.
        return (oldItem is ContactState.UserDetails && newItem is ContactState.UserDetails && oldItem.contact.id == newItem.contact.id)
                || (oldItem is EventUI && newItem is EventUI && oldItem.id == newItem.id)
    }

    override fun areContentsTheSame(oldItem: ContactState, newItem: ContactState): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ContactState, newItem: ContactState): Any? {
        return newItem
    }
}
