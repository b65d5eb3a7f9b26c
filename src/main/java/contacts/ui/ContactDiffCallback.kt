/*
 * Tells the adapter's diffing that two contact models are the same row when their ids match, and
 * that the row needs rebinding when the models are not equal.
 */
package contacts.ui

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

class ContactDiffCallback : DiffUtil.ItemCallback<ContactUIModel>() {

    override fun areContentsTheSame(oldItem: ContactUIModel, newItem: ContactUIModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ContactUIModel, newItem: ContactUIModel): Boolean {
        return oldItem.id == newItem.id
    }
}
