/*
 * Binds an email contact widget inside a list and runs its send flow. bindWidget fills the title,
 * description, recipient chips, message field and attachment list from the widget's data, then
 * restores any sent or error state the widget carries. Picked media arrive through onMediaPicked,
 * become AttachmentData and pass through updateAttachments, which also sums their size. sendEmail
 * checks the message length and that total before raising SendEmailButtonClick through
 * eventListener. The sent state lives in messageSent and inputsEnabled and is undone by a delayed
 * Runnable held in resetRunnable, which bindWidget cancels when the holder is rebound.
 */
package com.evrinex.evrinex.core.widget.view.vh.contact

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.FilePathResolver
import app.email.AttachmentAdapter
import app.email.AttachmentData
import app.email.MediaTypeResolver
import app.email.RecipientAdapter
import app.media.callback.MediaPickerCallback
import app.ui.DrawableColorUtils
import app.ui.onClick
import app.ui.srcInFilter
import app.ui.binding.ContactUsBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.model.Widget.CUEmailWidget
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import events.ViewEvent
import org.koin.core.component.inject
import java.net.URLEncoder
import java.util.UUID

/**
 * Implements the focus listener so focus changes clear the error, and the media picker callback so
 * it receives chosen files; eventListener carries each user action out to the owner.
 */
class CUEmailWidgetVH(
    itemView: View,
    private val eventListener: (ViewEvent) -> Unit,
) : WidgetViewHolder(itemView), CommonTextInputLayout.TextInputLayoutFocusListener, MediaPickerCallback {

    private val fileResolver by inject<FilePathResolver>()
    private val binding = ContactUsBinding.bind(itemView)
    private val recipientsAdapter = RecipientAdapter()
    private val attachmentsAdapter = AttachmentAdapter { attachment -> removeAttachment(attachment) }
    /**
     * True from showSentState until resetSendButton; while true, taps on the action container do
     * nothing.
     */
    private var messageSent = false
    /**
     * Mirrors the state set by setInputsEnabled and is read by the attachments layout manager to
     * block horizontal scrolling.
     */
    private var inputsEnabled = true
    /**
     * One instance is kept so bindWidget can remove it before adding it again, leaving a single
     * copy on the message field across rebinds.
     */
    private val errorClearingWatcher = ErrorClearingWatcher(binding)
    /**
     * Reset posted by showSentState that has not yet run; null when none is scheduled.
     */
    private var resetRunnable: Runnable? = null
    
    private val linearLayoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, true) {
        // the attachments list only scrolls while the inputs are enabled
        override fun canScrollHorizontally(): Boolean {
            return inputsEnabled
        }
    }.apply {
        setStackFromEnd(true)
    }

    fun bindWidget(widget: CUEmailWidget) {
        // A pending reset belongs to the previously bound widget, so it is cancelled and the
        // button restored at once; otherwise it would fire ResetEmailSent for the old widget.
        resetRunnable?.let {
            itemView.removeCallbacks(it)
            resetRunnable = null
            resetSendButton()
        }
        val emailWidget = widget.data
        val itemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.HORIZONTAL)
        val divider = ContextCompat.getDrawable(itemView.context, R.drawable.attachments_email_widget_divider)

        // A null description parses as an empty string, so inputSpanned is never null.
        val inputSpanned = HtmlCompat.fromHtml(
            emailWidget.description ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The trimmed plain-text length sets where the spanned text is cut, so trailing whitespace
        // is dropped while link spans stay: "<p>Hi</p>" parses to "Hi" plus newlines, and the cut
        // at 2 keeps only "Hi".
        val text = inputSpanned.toString().trim()

        binding.leadingText.text = widget.title
        emailWidget.description?.let {
            binding.additionalText.visibility = View.VISIBLE
            binding.additionalText.text = inputSpanned.subSequence(0, text.length)
            binding.additionalText.movementMethod = LinkMovementMethod.getInstance()
        } ?: run {
            binding.additionalText.visibility = View.GONE
        }

        binding.channelIcon.apply {
            visibility = if (emailWidget.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
            emailWidget.icon?.let {
                loadImage(it, this, layoutParams.width, height)
            } ?: run {
                this.setImageDrawable(null)
            }
        }

        binding.emailTextInput.applyConfiguration(configuration as Configuration)
        binding.subjectText.setTranslatedText(R.string.label_subject, -1)
        recipientsAdapter.setAccentColor(accentColor)
        val recipients = emailWidget.recipients.toMutableList()
        // When no recipient is checked, the first is marked checked so a chip starts selected; an
        // empty list skips this and sendEmail later sends recipient id 0.
        if (recipients.isNotEmpty() && emailWidget.recipients.none { it.isChecked }) {
            recipients.first().isChecked = true
        }
        binding.subjectChipsList.layoutManager = FlexboxLayoutManager(binding.subjectChipsList.context)
        binding.subjectChipsList.adapter = recipientsAdapter
        recipientsAdapter.submitList(recipients)

        binding.yourMessageText.setTranslatedText(R.string.label_your_message, -1)
        binding.yourMessageInput.setBackgroundColor(DrawableColorUtils.applyAlpha(neutralColor, 0.04f))
        binding.yourMessageInput.setTranslatedHint(R.string.label_your_message_here, -1)

        binding.actionButtonContainer.apply {
            visibility = View.VISIBLE
            DrawableColorUtils.setStroke(
                binding.actionButtonContainer.background.mutate(),
                accentColor,
                DrawableColorUtils.dpToPx(1)
            )
            DrawableColorUtils.setSolidColor(binding.actionButtonContainer.background.mutate(), Color.WHITE)
            binding.actionButton.setTranslatedText(R.string.button_send, -1)
            binding.actionButton.setTextColor(accentColor)
            // The guard keeps a second send from starting while the sent state is shown.
            setOnClickListener {
                if (!messageSent) {
                    sendEmail(widget)
                }
            }
        }
        binding.emailTextInput.setTextInputLayoutFocusChangedListener(this)
        binding.yourMessageInput.removeTextChangedListener(errorClearingWatcher)
        binding.yourMessageInput.addTextChangedListener(errorClearingWatcher)
        
        // The holder passes itself in MediaOptionClick, so the picker result comes back through
        // onMediaPicked.
        binding.contactUsAttachment.onClick {
            eventListener.invoke(ViewEvent.MediaOptionClick(this))
        }

        // RecyclerView keeps item decorations across rebinds, so the divider is added only when
        // none exists; adding it each bind would stack dividers.
        if (divider != null && binding.attachmentsList.itemDecorationCount == 0) {
            itemDecoration.setDrawable(divider)
            binding.attachmentsList.addItemDecoration(itemDecoration)
        }
        
        binding.attachmentsList.layoutManager = linearLayoutManager
        binding.attachmentsList.adapter = attachmentsAdapter

        // Restoring the sent state from the widget lets a rebound holder show it again, and
        // schedules a new 5-second reset.
        if (widget.isSent) {
            showSentState(widget)
        }

        // Applied last, so a widget error overrides the button text with the try-again label.
        widget.error?.let { showError(it) }
    }

    /**
     * Re-enables the inputs so the user can send again after a failure.
     */
    private fun showError(error: String) {
        binding.emailTextInput.showError(error)
        binding.emailProgressBar.visibility = View.GONE
        binding.actionButton.setTranslatedText(R.string.label_try_again, -1)
        setInputsEnabled(true)
    }

    private fun showSentState(widget: CUEmailWidget) {
        binding.emailProgressBar.visibility = View.GONE
        binding.iconMessageSent.apply {
            visibility = View.VISIBLE
            setColorFilter(infoColor)
        }
        DrawableColorUtils.setFillAndStroke(
            binding.actionButtonContainer.background.mutate(),
            DrawableColorUtils.applyAlpha(infoColor, 0.16f),
            0
        )
        binding.actionButton.setTranslatedText(R.string.message_message_sent, -1)
        binding.actionButton.setTextColor(infoColor)
        messageSent = true
        binding.yourMessageInput.text?.clear()
        updateAttachments(listOf())
        // After 5000 ms the owner is told to reset the widget and the send button returns.
        val reset = Runnable {
            // Cleared first so a later bindWidget does not try to cancel a runnable that already
            // ran.
            resetRunnable = null
            eventListener(ViewEvent.ResetEmailSent(widget))
            resetSendButton()
        }
        resetRunnable = reset
        itemView.postDelayed(reset, 5000)
    }

    /**
     * Repeats the send-button styling from bindWidget and unlocks the inputs.
     */
    private fun resetSendButton() {
        messageSent = false
        binding.iconMessageSent.visibility = View.GONE
        binding.actionButtonContainer.visibility = View.VISIBLE
        DrawableColorUtils.setStroke(
            binding.actionButtonContainer.background.mutate(),
            accentColor,
            DrawableColorUtils.dpToPx(1)
        )
        DrawableColorUtils.setSolidColor(binding.actionButtonContainer.background.mutate(), Color.WHITE)
        binding.actionButton.setTranslatedText(R.string.button_send, -1)
        binding.actionButton.setTextColor(accentColor)
        setInputsEnabled(true)
    }

    private fun removeAttachment(attachmentItem: AttachmentData) {
        val attachments = attachmentsAdapter.currentList.toMutableList()
        // Removes the first item equal to the one tapped, then rebuilds the list and size label.
        attachments.remove(attachmentItem)
        updateAttachments(attachments)
    }

    private fun updateAttachments(attachments: List<AttachmentData>) {
        // Sizes are in megabytes from bytesToMegabytes: files of 10.0 and 16.5 give 26.5, above
        // 25, so the label turns the error colour and sendEmail will not send.
        val totalSize = attachments.sumOf { it.size }
        binding.attachmentsText.visibility = if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
        binding.attachmentsList.visibility = if (attachments.isNotEmpty()) View.VISIBLE else View.GONE
        binding.attachmentsText.text = itemView.context.getString(R.string.label_attachments_size, totalSize, 25)
        // attachments are limited to 25 MB in total
        val color = if (totalSize > 25.0) {
            R.color.widget_text_error
        } else R.color.neutral_text
        binding.attachmentsText.setTextColor(
            ContextCompat.getColor(itemView.context, color)
        )
        // A new list is passed because ListAdapter does nothing when given the same list instance
        // it already holds.
        attachmentsAdapter.submitList(attachments.toMutableList())
    }

    private fun sendEmail(widget: CUEmailWidget) {
        when {
            // Checks run in order: fewer than 10 characters, more than 2000, then attachment size;
            // only the final branch sends.
            binding.yourMessageInput.text.toString().length < 10 -> {
                binding.emailTextInput.showError(
                    translationManager.getTranslationValueByKey(R.string.error_value_is_too_short)
                )
            }
            binding.yourMessageInput.text.toString().length > 2000 -> {
                // The %count% placeholder in the translated text is replaced with 2000.
                val message = Regex("%count%")
                    .replace(
                        translationManager.getTranslationValueByKey(R.string.violation_text_is_too_long),
                        "2000"
                    )
                binding.emailTextInput.showError(message)
            }
            else -> {
                val attachments = attachmentsAdapter.currentList
                val totalSize = attachments.sumOf { it.size }
                // Above 25 MB the tap is ignored; the red size label set by updateAttachments is
                // the only sign.
                if (totalSize > 25.0) return
                
                // Inputs lock before the event so the message and attachments cannot change while
                // sending; showError or resetSendButton unlock them.
                setInputsEnabled(false)
                val emailBody = EmailBody(
                    binding.yourMessageInput.text.toString(),
                    recipientsAdapter.getCheckedRecipient()?.id ?: 0L
                )
                binding.emailProgressBar.apply {
                    // The indeterminate drawable is mutated before tinting so the accent colour
                    // does not spread to other users of the same drawable.
                    var progressDrawable = binding.emailProgressBar.indeterminateDrawable?.mutate()
                    progressDrawable?.setColorFilter(srcInFilter(accentColor))
                    this.setProgressDrawable(progressDrawable)
                    visibility = View.VISIBLE
                }
                eventListener.invoke(ViewEvent.SendEmailButtonClick(emailBody, attachmentsAdapter.currentList, widget))
            }
        }
    }

    private fun setInputsEnabled(isEnabled: Boolean) {
        binding.subjectChipsList.isEnabled = isEnabled
        binding.emailTextInput.isEnabled = isEnabled
        binding.contactUsAttachment.isEnabled = isEnabled
        binding.actionButton.isEnabled = isEnabled
        binding.attachmentsList.isEnabled = isEnabled
        inputsEnabled = isEnabled
        // The remove buttons on attachments follow the same enabled state.
        setAttachmentsEnabled(isEnabled)
    }

    private fun setAttachmentsEnabled(isEnabled: Boolean) {
        val attachments = attachmentsAdapter.currentList.toMutableList()
        // copy produces changed items, so the adapter redraws them with or without the remove
        // action.
        val newList = attachments.map {
            it.copy(showRemoveAction = isEnabled)
        }
        attachmentsAdapter.submitList(newList)
    }

    /**
     * Any focus change, gained or lost, clears the error.
     */
    override fun onFocusChanged(focused: Boolean) {
        binding.emailTextInput.clearError()
    }

    override fun onMediaPicked(index: Int, listUri: List<Uri>) {
        // New files are appended after the existing ones; a uri whose file path cannot be resolved
        // is skipped.
        val newAttachments = ArrayList(attachmentsAdapter.currentList)
        listUri.mapNotNull { uri ->
            fileResolver.resolvePath(uri)?.let { file ->
                newAttachments.add(AttachmentData(
                    uuid = UUID.randomUUID().toString(),
                    fileName = URLEncoder.encode(file.name, "UTF-8"),
                    uri = uri,
                    file = file,
                    mimeType = MediaTypeResolver.resolveMediaType(itemView.context, uri).mimeType,
                    size = bytesToMegabytes(file.length())
                ))
            }
        }
        updateAttachments(newAttachments)
        // Scrolls to the last item so newly added files come into view.
        if (newAttachments.isNotEmpty()) {
            binding.attachmentsList.smoothScrollToPosition(newAttachments.lastIndex)
        }
    }

    /**
     * 1,048,576 bytes give 1.0; 26,214,400 give exactly 25.0, which still passes because the limit
     * checks are strictly greater than 25.
     */
    private fun bytesToMegabytes(bytes: Long): Double =
        bytes / 1024.0 / 1024.0

    /**
     * Nothing to do when the text input reports it is done.
     */
    override fun onDone() = Unit
}
