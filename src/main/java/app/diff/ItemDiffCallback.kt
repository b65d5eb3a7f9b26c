/*
 * Diffs TaskUnitItem rows by id for identity and by equality for contents. The payload is a single
 * string saying whether anything outside the details list changed.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.taskunit.TaskUnitItem

class ItemDiffCallback : DiffUtil.ItemCallback<TaskUnitItem>() {
    override fun areContentsTheSame(oldItem: TaskUnitItem, newItem: TaskUnitItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TaskUnitItem, newItem: TaskUnitItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun getChangePayload(
        oldItem: TaskUnitItem,
        newItem: TaskUnitItem
    ): Any? {
        // Compare the items with their details left out
        val oldWithoutDetails = oldItem.copy(details = emptyList())
        val newWithoutDetails = newItem.copy(details = emptyList())

        return when {
            // If only the details lists differ, the emptied copies are equal and the payload is
            // "change_details"; any other difference gives "change_full_item".
            oldWithoutDetails != newWithoutDetails -> "change_full_item"
            else -> "change_details"
        }
    }
}
