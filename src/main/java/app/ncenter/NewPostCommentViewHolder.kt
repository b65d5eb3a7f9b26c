/*
 * Binds a new-post-comment notification into a swipeable row whose text is the commenter's name in
 * bold, followed by the comment's HTML body reduced to plain text. The author avatar is loaded
 * from the notification image and gets a 3 dp border in the author's level color when one is
 * given. The icon, buttons and captions are themed from the inherited getters. Clicks on the
 * container and both buttons go to this holder, and a swipe is reported to the events callback as
 * ItemSwiped.
 */
package app.ncenter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.ncenter.adapter.NCenterAction
import app.ui.applyColor
import app.ui.binding.NewPostCommentBinding
import app.ui.dpToPx
import app.ui.toColorFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import org.jsoup.Jsoup

class NewPostCommentViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {
    private val binding: NewPostCommentBinding = NewPostCommentBinding.bind(itemView)

    init {
        binding.replyContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindNewPostCommentNotification(notification: NCenterItem.NewPostCommentNotification) {
        binding.let { binding ->
            binding.replyTypeIcon.setColorFilter(getPrimaryColor().toColorFilter())
            binding.replyStatusLabel.text = notification.label
            bindReadMarkIcon(binding.postCommentReadMarkIcon, notification.readAt)
            bindTimestamp(binding.postCommentTimeStamp, notification.createdAt)
            binding.replyIcon.background.applyColor(getItemBackgroundColor(), 0)

            // The border is reset first, so an item without a level color shows no border even
            // when this view earlier bound an item that had one.
            binding.authorAvatar.setBorderWidth(0)
            notification.data.level?.color?.let {
                binding.authorAvatar.setBorderWidth(3.dpToPx())
                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                binding.authorAvatar.setBorderColor(Color.parseColor(it))
            }

            loadImage(
                notification.image,
                binding.authorAvatar,
                binding.authorAvatar.layoutParams.width,
                binding.authorAvatar.layoutParams.height
            )

            binding.postTitle.text = notification.data.post?.title
            val body = notification.data.comment?.body ?: ""

            // Jsoup drops the tags and keeps the text, so a body of <p>Nice <b>post</b></p>
            // becomes Nice post, and a null body becomes an empty string.
            val text = Jsoup.parse(body).text()

            // Non-null name parts are joined with a space and followed by a colon. A first name of
            // Ann with no last name gives "Ann: ", and with no names at all the prefix is just the
            // colon and space.
            val commentAuthorName = SpannableString(
                listOfNotNull(notification.data.comment?.author?.firstName, notification.data.comment?.author?.lastName).joinToString(" ") + ": "
            )
            commentAuthorName.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                commentAuthorName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val builder = SpannableStringBuilder()
            // Appending the SpannableString carries its bold span into the builder, so only the
            // name prefix is bold and the comment text stays plain.
            builder.append(commentAuthorName)
            builder.append(text)
            binding.commentText.setText(builder, TextView.BufferType.SPANNABLE)

            binding.deleteButton.setBackgroundColor(getDeleteColor())
            binding.deleteButtonText.text = getTranslations()["button_delete"]

            binding.markAsReadButton.setBackgroundColor(getPrimaryColor())
            binding.markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            binding.swipeLayout.setOnSwipeListener {
                nCenterEventsListener(NCenterAction.ItemSwiped(this@NewPostCommentViewHolder))
            }
        }
    }
}
