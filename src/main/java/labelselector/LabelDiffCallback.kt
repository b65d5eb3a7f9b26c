/*
 * Tells ListAdapter how to diff label selections: items count as the same row when their
 * contactLabel matches, and they are rebound when the whole items are unequal.
 */
package labelselector

import androidx.recyclerview.widget.DiffUtil
import app.contacts.model.LabelSelection

class LabelDiffCallback : DiffUtil.ItemCallback<LabelSelection>() {
    override fun areItemsTheSame(oldItem: LabelSelection, newItem: LabelSelection): Boolean {
        return oldItem.contactLabel == newItem.contactLabel
    }

    override fun areContentsTheSame(oldItem: LabelSelection, newItem: LabelSelection): Boolean {
        return oldItem == newItem
    }
}
