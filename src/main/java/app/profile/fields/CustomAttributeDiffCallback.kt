/*
 * Compares custom attributes for ListAdapter and passes the new item as the change payload.
 */
package app.profile.fields

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.user.model.CustomAttribute

class CustomAttributeDiffCallback : DiffUtil.ItemCallback<CustomAttribute>() {
    override fun areItemsTheSame(oldItem: CustomAttribute, newItem: CustomAttribute): Boolean {
        // Both type and id must match, so equal ids of different types count as different rows.
        return oldItem.type == newItem.type && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CustomAttribute, newItem: CustomAttribute): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: CustomAttribute,
        newItem: CustomAttribute
    ): Any {
        return newItem
    }
}
