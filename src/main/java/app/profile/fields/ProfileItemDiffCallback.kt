/*
 * Compares form rows for a DiffUtil-driven list: rows match by uniqueId, contents by equals, and
 * the change payload is the whole new item, so a partial rebind receives it.
 */
package app.profile.fields

import androidx.recyclerview.widget.DiffUtil
import profile.edit.FormItem

internal class ProfileItemDiffCallback : DiffUtil.ItemCallback<FormItem>() {

    override fun areItemsTheSame(oldItem: FormItem, newItem: FormItem): Boolean {
        return oldItem.uniqueId == newItem.uniqueId
    }

    override fun areContentsTheSame(oldItem: FormItem, newItem: FormItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: FormItem, newItem: FormItem): Any? {
        return newItem
    }
}
