/*
 * Shows a contact list of three row kinds (contacts, disclaimers and a select-all button), diffed
 * by ContactDiffCallback. getItemViewType turns each row's kind into a ViewType ordinal,
 * onCreateViewHolder turns that ordinal back into the matching holder, and both binds cast the
 * holder by the row's kind, so the three whens must stay in step. Contact taps and the button
 * reach the two constructor callbacks.
 */
package contact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contacts.items.ContactItem
import app.holders.ContactViewHolder
import app.holders.SelectAllViewHolder
import app.holders.WarningChipViewHolder
import app.resources.Layout

class ContactListAdapter(
    private val onContactSelected: (ContactItem.Contact) -> Unit,
    private val onSelectAllButtonClicked: () -> Unit,
) : ListAdapter<ContactItem, RecyclerView.ViewHolder>(ContactDiffCallback()) {

    /**
     * The ordinals are the view type ints passed between getItemViewType and onCreateViewHolder.
     */
    private enum class ViewType { CONTACT, DISCLAIMER, SEE_ALL_BUTTON }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexes values() with the int from getItemViewType; for example, 1 gives DISCLAIMER and
        // an item_disclaimer holder.
        return when (ViewType.values()[viewType]) {
            ViewType.CONTACT -> ContactViewHolder(inflater.inflate(Layout.item_selectable_contact, parent, false), onContactSelected)
            ViewType.DISCLAIMER -> WarningChipViewHolder(inflater.inflate(Layout.item_disclaimer, parent, false))
            ViewType.SEE_ALL_BUTTON -> SelectAllViewHolder(inflater.inflate(Layout.item_select_all_button, parent, false), onSelectAllButtonClicked)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ContactItem.Contact -> ViewType.CONTACT
            is ContactItem.Disclaimer -> ViewType.DISCLAIMER
            is ContactItem.SelectAll -> ViewType.SEE_ALL_BUTTON
        }.ordinal
    }

    /**
     * Full bind; each cast holds because the holder was created for this row's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val contactRow = getItem(position)) {
            is ContactItem.Contact -> (holder as ContactViewHolder).bind(contactRow)
            is ContactItem.Disclaimer -> (holder as WarningChipViewHolder).setText(contactRow.text)
            is ContactItem.SelectAll -> (holder as SelectAllViewHolder).bindButton(contactRow.text)
        }
    }

    /**
     * Partial bind: a contact payload on a contact holder rebinds the contact, and a select-all
     * payload on its holder only replaces the button text. Anything else, including an empty
     * payload list, falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the latest payload is read; the diff callback always sends the whole new item.
        payloads.lastOrNull()
            .let { it as? ContactItem.Contact }
            .also {
                if (holder is ContactViewHolder && it != null) {
                    holder.bind(it)
                    // Returning skips the full bind at the end.
                    return
                }
            }

        payloads.lastOrNull()
            .let { it as? ContactItem.SelectAll }
            .also {
                if (holder is SelectAllViewHolder && it != null) {
                    holder.setButtonText(it.text)
                    return
                }
            }

        // The base adapter's version calls the two-argument bind above.
        return super.onBindViewHolder(holder, position, payloads)
    }
}
