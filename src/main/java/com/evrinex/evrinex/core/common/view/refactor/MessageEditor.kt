/*
 * Provides a message input with a send button, inflated into a LinearLayout that the caller
 * supplies. bindView must run first because it assigns the lateinit binding. Every text change
 * then runs validateText, which sets the error and the send-button state. Pressing the button
 * checks the text again: text within the limit goes to onSendMessageClick and the field is
 * emptied, otherwise an empty or too-long error appears. Label and error texts come from the
 * injected TranslationsManager, and the accent colour comes from ConfigurationsManager.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import app.ui.binding.MessageEditorBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.colorWithAlpha
import app.ui.tintDrawable

class MessageEditor(private val onSendMessageClick: (String) -> Unit) : View.OnClickListener,
    KoinComponent {
    /**
     * Stays 0, which is fully transparent in ARGB, when the configuration has no colorSecondary,
     * so the send-button tints then use 0.
     */
    private var primaryColor: Int = 0
    private var maxLength: Int = 1000
    private lateinit var binding: MessageEditorBinding
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    private fun showTooLongError() {
        // Replaces "%count%" in the translated template with maxLength, so "Max %count%
        // characters" becomes "Max 1000 characters".
        binding.textInputLayout.error = Regex(PATTERN).replace(
            translationsManager.getTranslationValueByKey(R.string.violation_text_is_too_long),
            maxLength.toString()
        )
    }

    private fun showEmptyError() {
        binding.textInputLayout.error =
            translationsManager.getTranslationValueByKey(R.string.message_error_empty_message)
    }

    fun bindView(rootView: LinearLayout) {
        // Inflated with attachToRoot false, so the view joins rootView only through the addView
        // call at the end.
        binding = MessageEditorBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
        binding.textInputLayout.hint = translationsManager.getTranslationValueByKey(R.string.label_type_text)

        binding.textEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateText(s)
            }

            override fun afterTextChanged(s: Editable?) {
                //nothing
            }
        })

        val sendDrawable = binding.sendIcon.drawable
        sendDrawable?.setAutoMirrored(true)

        // Color.parseColor throws on a string it cannot parse. The hint uses this colour while the
        // field has focus and secondary_text_color while it does not.
        val colorSecondary = configurationsManager.configuration?.config?.parameters?.colorSecondary?.value
        if (colorSecondary != null) {
            primaryColor = Color.parseColor(colorSecondary)
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )

            val resolvedColors = intArrayOf(
                primaryColor,
                ContextCompat.getColor(rootView.context, R.color.secondary_text_color)
            )

            val colorStateList = ColorStateList(colorStates, resolvedColors)
            binding.textInputLayout.defaultHintTextColor = colorStateList
        }
        binding.sendButton.setOnClickListener(this)
        binding.sendIcon.setColorFilter(Color.WHITE)

        // The editor starts empty, so the button starts disabled. This call comes after
        // primaryColor is set so the dimmed tint is based on the configured colour.
        disableSendButton()

        rootView.addView(binding.root)
    }

    fun disableSendButton() {
        tintDrawable(
            binding.sendButton.background,
            colorWithAlpha(primaryColor, 0.6f),
            0
        )
        binding.sendIcon.isEnabled = false
    }

    fun enableSendButton() {
        tintDrawable(binding.sendButton.background, primaryColor, 0)
        binding.sendIcon.isEnabled = true
    }

    /**
     * With 1001 characters, the too-long error shows and the button is disabled. With 0
     * characters, the button is disabled and no error shows. Whitespace-only text such as "   "
     * passes both checks and enables the button.
     */
    fun validateText(text: CharSequence?) {
        binding.textInputLayout.error = null
        text ?: return
        if (text.length > maxLength) {
            showTooLongError()
            disableSendButton()
            return
        }
        if (text.length == 0) {
            disableSendButton()
            return
        }

        enableSendButton()
    }

    fun requestEditorFocus() {
        binding.textEditor.requestFocus()
    }

    /**
     * Empties the editor; onTextChanged then disables the send button.
     */
    fun clearInput() {
        binding.textEditor.setText("")
    }

    override fun onClick(v: View) {
        val text = binding.textEditor.text.toString()
        // These checks use isBlank, while validateText checks only length. For "   " the button is
        // enabled, but a click shows the empty error. Clearing the text after sending triggers
        // onTextChanged, which disables the button again.
        if (!text.isBlank() && text.length <= maxLength) {
            onSendMessageClick(text)
            binding.textEditor.setText("")
        } else if (!text.isBlank() && text.length > maxLength) {
            showTooLongError()
        } else if (text.isBlank()) {
            showEmptyError()
        }
    }

    companion object {
        private const val PATTERN = "%count%"
    }
}
