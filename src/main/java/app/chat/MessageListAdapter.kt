/*
 * Renders a chat thread with three kinds of rows: the user's own messages, messages from others,
 * and a loading row. getItemViewType maps each item to a MessageViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into the enum to choose the layout and the holder.
 * The like callback goes to both message holders, and the load-more callback goes to the loader
 * holder.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.chat.adapter.ReceivedMessageViewHolder
import app.chat.adapter.SentMessageViewHolder
import app.feed.loadmore.LoadMoreViewHolder
import chat.presentation.ChatMessageItem
import com.evrinex.core.chat.model.Message
import com.yanbal.android.maya.pe.R

/**
 * Defines a message adapter.
 *
 * @property onLoadMore Handle load more.
 */
class MessageListAdapter(
    private val onLoadMore: () -> Unit,
    private val onLikeClicked: (Int, Message) -> Unit
) : ListAdapter<ChatMessageItem, ViewHolder>(
    MessageDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Indexing values() with viewType only works because viewType is always an ordinal from
        // getItemViewType. Any other number would throw.
        return when (MessageViewType.values()[viewType]) {
            MessageViewType.MY_MESSAGE -> SentMessageViewHolder(
                layoutInflater.inflate(
                    R.layout.item_message_current_user,
                    parent,
                    false
                ),
                onLikeClicked
            )
            MessageViewType.RECEIVED_MESSAGE -> ReceivedMessageViewHolder(
                layoutInflater.inflate(
                    R.layout.item_message_other_user,
                    parent,
                    false
                ),
                onLikeClicked
            )
            MessageViewType.LOADER -> LoadMoreViewHolder(
                layoutInflater.inflate(
                    R.layout.item_message_loader,
                    parent,
                    false
                ),
                onLoadMore = onLoadMore
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            // The loader check comes first, so a loader item is never drawn as a message, even if
            // isMyMessage is also set.
            item.isLoader -> MessageViewType.LOADER.ordinal
            item.isMyMessage -> MessageViewType.MY_MESSAGE.ordinal
            else -> MessageViewType.RECEIVED_MESSAGE.ordinal
        }
    }

    /**
     * Message holders get their item. Binding the loader row only calls loadMore and passes no
     * item data. Any other holder type is ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
        is SentMessageViewHolder -> holder.bind(getItem(position))
        is ReceivedMessageViewHolder -> holder.bind(getItem(position))
        is LoadMoreViewHolder -> holder.loadMore()
        else -> Unit
    }

    /**
     * Defines message view types.
     */
    enum class MessageViewType {

        /**
         * Sent message.
         */
        MY_MESSAGE,

        /**
         * Received message.
         */
        RECEIVED_MESSAGE,

        /**
         * Loader while loading more items.
         */
        LOADER
    }
}
