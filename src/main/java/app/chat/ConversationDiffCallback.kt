/*
 * Tells DiffUtil that two conversations are the same row when their ids match, and unchanged only
 * when they are fully equal.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.chat.model.Conversation

class ConversationDiffCallback : DiffUtil.ItemCallback<Conversation>() {

    override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
        oldItem.id == newItem.id

}
