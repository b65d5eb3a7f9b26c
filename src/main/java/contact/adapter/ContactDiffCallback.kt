/*
 * Tells the contact list's diffing when two rows are the same row: select-all rows match by id,
 * disclaimers by text and contacts by local contact id, while pairs of different kinds never
 * match.
 */
package contact.adapter

import androidx.recyclerview.widget.DiffUtil
import app.contacts.items.ContactItem

class ContactDiffCallback: DiffUtil.ItemCallback<ContactItem>() {

    override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem) =
        (oldItem is ContactItem.SelectAll && newItem is ContactItem.SelectAll && oldItem.id == newItem.id) ||
                (oldItem is ContactItem.Disclaimer && newItem is ContactItem.Disclaimer && oldItem.text == newItem.text) ||
                (oldItem is ContactItem.Contact && newItem is ContactItem.Contact && oldItem.localContact.id == newItem.localContact.id)

    override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem) = oldItem == newItem

    /**
     * The whole new item is the payload, which the adapter's partial bind reads back.
     */
    override fun getChangePayload(oldItem: ContactItem, newItem: ContactItem) = newItem
}
