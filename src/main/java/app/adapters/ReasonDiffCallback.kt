/*
 * Diffs Reason lists by key for identity and by full equality for content.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil

class ReasonDiffCallback : DiffUtil.ItemCallback<Reason>() {
    override fun areItemsTheSame(oldItem: Reason, newItem: Reason) =
        oldItem.key() == newItem.key()

    override fun areContentsTheSame(oldItem: Reason, newItem: Reason) =
        oldItem == newItem
}
