/*
 * Renders a received chat message row. The views from the ItemPostBinding layout are handed to the
 * parent ChatMessageViewHolder through the overridden properties. After the parent's bind runs,
 * the body gets the received-message bubble as its background, tinted with a fixed color resource.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.ViewUtils
import app.ui.binding.ItemPostBinding
import chat.presentation.ChatMessageItem
import com.evrinex.core.chat.model.Message
import com.yanbal.android.maya.pe.R
import de.hdodenhof.circleimageview.CircleImageView

class ReceivedMessageViewHolder(
    itemView: View,
    onLikeClicked: (likesCount: Int, message: Message) -> Unit
) : ChatMessageViewHolder(itemView, onLikeClicked) {

    /**
     * Bound once per holder from the inflated row; each overridden view property below reads from
     * it.
     */
    private val binding = ItemPostBinding.bind(itemView)

    override val avatarView: CircleImageView = binding.avatar
    override val messageBodyView: TextView = binding.body
    override val likeButton: RelativeLayout = binding.like
    override val likesCountView: TextView = binding.likesCount
    override val likeIcon: ImageView = binding.likeIcon

    /**
     * Loaded on the first bind and reused by every later bind of this holder; it is nullable
     * because getDrawable can return null.
     */
    private val bubbleDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.bubble_messages)
    }

    /**
     * Resolved once, on first use, and then reused on each bind.
     */
    private val overlayColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.black_opacity_4)
    }

    override fun bind(chatItem: ChatMessageItem) {
        super.bind(chatItem)
        binding.body.background = bubbleDrawable
        // The filter goes on the same instance just set as the background, so it tints the
        // displayed bubble; the safe call skips tinting when no drawable was loaded.
        bubbleDrawable?.colorFilter = ViewUtils.srcAtopFilter(overlayColor)
    }
}
