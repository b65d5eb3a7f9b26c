package contact.adapter

import androidx.recyclerview.widget.DiffUtil
import app.contacts.items.ContactItem

class ContactDiffCallback: DiffUtil.ItemCallback<ContactItem>() {

    /**
     * Rows of different kinds never match; select-all rows match by id, disclaimers by text,
     * contacts by local id.
     */
    override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem) =
        (oldItem is ContactItem.SelectAllRow && newItem is ContactItem.SelectAllRow && oldItem.id == newItem.id) ||
                (oldItem is ContactItem.DisclaimerRow && newItem is ContactItem.DisclaimerRow && oldItem.text == newItem.text) ||
                (oldItem is ContactItem.ContactRow && newItem is ContactItem.ContactRow && oldItem.localContact.id == newItem.localContact.id)

    override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem) = oldItem == newItem

    /**
     * The whole new item is the payload, so the adapter can rebind in place.
     */
    override fun getChangePayload(oldItem: ContactItem, newItem: ContactItem) = newItem
}
