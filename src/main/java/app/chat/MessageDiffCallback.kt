/*
 * Compares chat message items for DiffUtil and matches rows by their message id.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import chat.presentation.ChatMessageItem

class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessageItem>() {

    override fun areContentsTheSame(
        oldItem: ChatMessageItem,
        newItem: ChatMessageItem
    ): Boolean = oldItem == newItem

    /**
     * Any two items whose message is null count as the same row.
     */
    override fun areItemsTheSame(
        oldItem: ChatMessageItem,
        newItem: ChatMessageItem
    ): Boolean = oldItem.message?.id == newItem.message?.id

    /**
     * The whole new item is handed to the view holder as the change payload.
     */
    override fun getChangePayload(
        oldItem: ChatMessageItem,
        newItem: ChatMessageItem
    ): Any = newItem
}
