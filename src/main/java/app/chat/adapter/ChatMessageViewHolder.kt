/*
 * Renders one chat message into a row whose concrete views are supplied by subclasses. The body is
 * shown as formatted HTML and the sender's avatar is loaded, with a border in the sender's level
 * colour once loading succeeds. The row also shows the like count and a like icon, and like taps
 * are routed to the constructor callback. The configuration, the profile and the formatter come
 * from Koin, and the lazy fields are resolved on first use and then reused by every later bind of
 * this holder.
 */
package app.chat.adapter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content2.HtmlFormatter
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.listeners.ImageLoadCallbacks
import chat.presentation.ChatMessageItem
import com.evrinex.core.chat.model.Message
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.yanbal.android.maya.pe.R
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ChatMessageViewHolder(
    itemView: View,
    private val onLikeClicked: (position: Int, message: Message) -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * The value is cached on first access, so later binds reuse the same configuration reference.
     */
    private val configuration by lazy { configurationsManager.configuration }

    private val currentProfileManager: CurrentProfileManager by inject()

    private val currentUserAvatar by lazy { currentProfileManager.currentUser?.avatar }

    abstract val avatarView: CircleImageView

    abstract val messageBodyView: TextView

    private val htmlParser: HtmlFormatter by inject()

    abstract val likeIcon: ImageView

    abstract val likeButton: RelativeLayout

    abstract val likesCountView: TextView

    /**
     * Parses the configured hex colour with Color.parseColor. It falls back to the brand_secondary
     * resource when any link in the configuration chain is null.
     */
    protected val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.run {
            Color.parseColor(this)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    private val likeActiveDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.like_active)
    }

    private val likeDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.like)
    }

    /**
     * Takes the screen width in dp minus 120 dp and passes that to dpToPx. For example, a 1080 px
     * screen at density 3 gives 360 - 120 = 240.
     */
    private fun computeBodyWidth(): Int {
        val metrics = itemView.context.resources.displayMetrics
        return DrawableColorUtils.dpToPx((metrics.widthPixels / metrics.density - 120).toInt())
    }

    /**
     * isDisabled flips on every tap, and the callback fires only when it was false before the tap.
     * The first tap invokes the callback and sets it true, the second tap only resets it to false,
     * and so on.
     */
    private fun onLikeClick(
        message: Message,
        holder: ChatMessageViewHolder,
        chatItem: ChatMessageItem,
        view: View
    ) {
        if (message.isDisabled.not()) {
            onLikeClicked.invoke(holder.adapterPosition, message)
        }
        message.isDisabled = !message.isDisabled
    }

    /**
     * When the message or its sender is null, the method returns before any view is updated, so
     * the row keeps what an earlier bind set.
     */
    open fun bind(chatItem: ChatMessageItem) {
        val message = chatItem.message ?: return
        val sender = message.sender ?: return

        messageBodyView.maxWidth = computeBodyWidth()
        messageBodyView.movementMethod = LinkMovementMethod.getInstance()
        // Cleared first so that a missing body, or a null result from toSpanned, leaves no text
        // from a recycled row.
        messageBodyView.text = null
        message.messageBody?.let {
            messageBodyView.text =
                htmlParser.toSpanned(it)?.run { trim() }
        }

        // For the user's own messages without a sender avatar, the avatar falls back to the
        // current profile's avatar.
        val avatarUrl =
            if (chatItem.isMyMessage && message.sender?.avatar == null) currentUserAvatar else message.sender?.avatar
        // The border is reset before loading and set again only on success for a sender with a
        // level, so a recycled row does not keep an earlier sender's border.
        avatarView.borderWidth = 0
        loadResizedImageWithCallback(
            url = avatarUrl,
            imageView = avatarView,
            width = avatarView.layoutParams.width,
            height = avatarView.layoutParams.height,
            callback = object : ImageLoadCallbacks {
                override fun onError(e: Exception?) {
                    super.onError(e)
                }

                override fun onSuccess() {
                    sender.level?.run {
                        avatarView.borderColor = Color.parseColor(color)
                        avatarView.borderWidth = DrawableColorUtils.dpToPx(2)
                    }
                }
            }
        )

        // The view is hidden for zero or fewer likes, but its text is still updated.
        likesCountView.visibility = if (message.likesCount > 0) View.VISIBLE else View.GONE
        likesCountView.text = "${message.likesCount}"

        likeIcon.setImageDrawable(
            if (message.isLiked) {
                likeActiveDrawable
            } else likeDrawable
        )

        likeButton.visibility = if (!chatItem.likesEnabled) View.GONE else View.VISIBLE

        // The filter is applied to the shared active drawable on each bind, tinting it with the
        // secondary colour.
        likeActiveDrawable?.colorFilter = ViewUtils.srcAtopFilter(secondaryColor)

        // Each bind replaces the listener, so a tap acts on the message from the latest bind.
        likeButton.setOnClickListener { onLikeClick(message, this, chatItem, it) }
    }
}
