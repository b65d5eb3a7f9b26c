/*
 * Compares FlagReason items for RecyclerView diffing: identity by id, content by equality, and on
 * a content change the new item itself is handed over as the payload.
 */
package flag.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.flag.model.FlagReason

class FlagReasonDiffCallback : DiffUtil.ItemCallback<FlagReason>() {
    override fun areItemsTheSame(oldItem: FlagReason, newItem: FlagReason): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FlagReason, newItem: FlagReason): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: FlagReason, newItem: FlagReason): Any {
        return newItem
    }
}
