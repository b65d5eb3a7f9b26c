/*
 * Binds a flagged-content notification into a swipeable list row and passes the row's taps and
 * swipes to a shared listener. Click handling is wired once at construction, with the holder
 * itself as the listener. bindFlaggedContentNotification rewrites every view on each bind: the
 * tint, label, read mark, timestamp, avatar border and image, the message with the name in bold,
 * and the delete and mark-as-read buttons. resetSwipe closes the swipe layout so an open row can
 * be shut from outside.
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
import app.ui.binding.FlaggedContentBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class FlaggedContentViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: FlaggedContentBinding = FlaggedContentBinding.bind(itemView)

    init {
        // The holder itself handles these clicks. They are registered once here rather than in the
        // bind method, so rebinding adds no listeners.
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun resetSwipe() {
        binding.swipeLayout.close()
    }

    fun bindFlaggedContentNotification(notification: NCenterItem.FlaggedContentNotification) {
        with(binding) {
            flagIcon.setColorFilter(ViewUtils.srcAtopFilter(getPrimaryColor()))
            flagLabel.text = notification.label
            bindReadMarkIcon(flagReadMarkIcon, notification.readAt)
            bindTimestamp(flagTimeStamp, notification.createdAt)

            flagContainer.background.setDrawableColor(getItemBackgroundColor(), 0)

            // Cleared before the level check so that a row bound without a level colour drops any
            // border left from an earlier bind of this view.
            authorAvatar.borderWidth = 0
            notification.data.level?.color?.let { levelColor ->
                authorAvatar.borderWidth = dpToPx(3)
                authorAvatar.borderColor = Color.parseColor(levelColor)
            }

            loadImage(notification.image, authorAvatar, authorAvatar.layoutParams.width, authorAvatar.layoutParams.height)

            // Bold submitter name, followed by the message with its name placeholder removed
            flagMessage.text = getTranslations()["message_flagged_content"]
            // A missing name part is left out, not shown as "null".
            val name = listOfNotNull(notification.data.submitter?.firstName, notification.data.submitter?.lastName).joinToString(" ")
            // Only the exact placeholder pair, with one space between, is removed, and the name is
            // then prepended in bold. For example, "%firstName% %lastName% flagged a post" with
            // the name "Ana Ruiz" becomes a bold "Ana Ruiz" followed by " flagged a post". A
            // translation without that pair is kept whole and placed after the name.
            val text = flagMessage.text.toString().replace(
                "%firstName% %lastName%",
                ""
            )

            val firstWord = SpannableString(name)
            firstWord.setSpan(StyleSpan(Typeface.BOLD), 0, firstWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val finalText = SpannableStringBuilder()
            finalText.append(firstWord)
            finalText.append(text)

            flagMessage.setText(finalText, TextView.BufferType.SPANNABLE)

            deleteButton.setBackgroundColor(getDeleteColor())
            deleteButtonText.text = getTranslations()["button_delete"]

            markAsReadButton.setBackgroundColor(getPrimaryColor())
            markAsReadButtonText.text = getTranslations()["button_mark_as_read"]

            // Installed again on every bind, and it reports this holder so the listener can tell
            // which row moved.
            swipeLayout.setOnSwipeListener {
                nCenterEventsListener.invoke(NCenterAction.ItemSwiped(this@FlaggedContentViewHolder))
            }
        }
    }
}
