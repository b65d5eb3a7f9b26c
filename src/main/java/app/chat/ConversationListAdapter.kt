/*
 * Shows conversations in a RecyclerView and diffs each submitted list with
 * ConversationDiffCallback, so only changed rows are rebound. Every row's view holder gets the
 * same click callback, which takes a Long.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.chat.adapter.ConversationViewHolder
import com.evrinex.core.chat.model.Conversation
import com.yanbal.android.maya.pe.R

class ConversationListAdapter(
    private val onConversationClicked: (Long) -> Unit
) : ListAdapter<Conversation, ConversationViewHolder>(
    ConversationDiffCallback()
) {
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bindConversation(getItem(position))
    }

    /**
     * Inflates item_conversation without attaching it to the parent, because RecyclerView attaches
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConversationViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_conversation,
            parent,
            false
        ),
        onConversationClicked
    )
}
