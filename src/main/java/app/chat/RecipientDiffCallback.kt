/*
 * Rows are the same recipient when their users' ids match. Their contents are unchanged only when
 * the whole items are equal.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import chat.presentation.RecipientItem

/**
 * Compares recipient items.
 */
class RecipientDiffCallback : DiffUtil.ItemCallback<RecipientItem>() {

    override fun areContentsTheSame(
        oldItem: RecipientItem,
        newItem: RecipientItem
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: RecipientItem,
        newItem: RecipientItem
    ): Boolean = oldItem.user?.id == newItem.user?.id
}
