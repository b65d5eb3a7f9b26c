/*
 * Binds a message notification into a swipeable row, showing the author's name in bold followed by
 * the message body turned from HTML into plain text. The rest matches the sibling holders: tinted
 * icon, label, read mark, timestamp, an avatar with a border only when there is a level colour,
 * and delete and mark-as-read buttons styled from the inherited colour and translation getters.
 * Clicks are routed to the holder once at construction, and swipes are reported to the shared
 * listener with this holder.
 */
package app.ncenter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.ncenter.adapter.NCenterAction
import app.ui.ViewUtils
import app.ui.dpToPx
import app.ui.setDrawableColor
import binding.MessageBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import org.jsoup.Jsoup

class MessageViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: MessageBinding = MessageBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindMessageNotification(notification: NCenterItem.MessageNotification) {
        with(binding) {
            messageIcon.setColorFilter(ViewUtils.srcAtopFilter(getPrimaryColor()))
            messageLabel.text = notification.label
            bindReadMarkIcon(messageReadMarkIcon, notification.readAt)
            bindTimestamp(messageTimeStamp, notification.createdAt)

            messageContainer.background.setDrawableColor(getItemBackgroundColor(), 0)

            // Cleared before the level check so that a rebound row does not keep an earlier item's
            // border.
            messageAvatar.borderWidth = 0
            notification.data.level?.color?.let { levelColor ->
                messageAvatar.borderWidth = dpToPx(3)
                messageAvatar.borderColor = Color.parseColor(levelColor)
            }

            loadImage(notification.image, messageAvatar, messageAvatar.layoutParams.width, messageAvatar.layoutParams.height)

            // Bold author name, followed by the plain text of the HTML body
            val descriptionHTML = notification.data.message?.body ?: ""
            // text() drops the tags and collapses whitespace, so "<p>Hi <b>team</b></p>" becomes
            // "Hi team". An empty body gives an empty string.
            val description = Jsoup.parse(descriptionHTML).text()
            // A missing name part is left out, not shown as "null". The trailing ": " falls inside
            // the bold span.
            val text = SpannableString(listOfNotNull(notification.data.message?.author?.firstName, notification.data.message?.author?.lastName).joinToString(" ") + ": ")
            // For example, an author with firstName "Ana" and no lastName gives a bold "Ana: ".
            // With neither name, only ": " remains, still in bold.
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val builder = SpannableStringBuilder()
            builder.append(text)
            builder.append(description)
            // Appending the SpannableString keeps its bold span, and the description added after
            // it stays in regular weight.
            messageText.setText(builder, TextView.BufferType.SPANNABLE)

            deleteButton.setBackgroundColor(getDeleteColor())
            deleteButtonText.text = getTranslations()["button_delete"]

            markAsReadButton.setBackgroundColor(getPrimaryColor())
            markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            swipeLayout.setOnSwipeListener {
                nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this@MessageViewHolder))
            }
        }
    }
}
