/*
 * Shows a text field's value as an editable input when the item is enabled, or as formatted HTML
 * in a web view when it is not. Listeners are wired once, from the constructor through
 * enableLinkMovement. A text watcher sends a change event per keystroke while the field has focus,
 * and a focus listener sends a final event with changeFinished when focus leaves. showResult
 * switches between the two views and fills whichever one is shown; both listeners read currentItem
 * when they fire.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.content2.HtmlFormatter
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.WebViewHelper
import app.ui.binding.TextInputBinding
import app.ui.hideKeyboardForView
import app.ui.loadHtml
import app.ui.resetDocumentSpacing
import com.google.android.material.textfield.TextInputEditText
import com.yanbal.android.maya.pe.R
import org.jsoup.Jsoup
import org.koin.core.component.inject

class TextInputViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

    override val binding = TextInputBinding.bind(itemView)

    override val titleView: TextView
        get() = binding.tvTitle
    override val descriptionView: TextView
        get() = binding.tvDescription

    /**
     * Both are obtained through Koin's lazy inject, so each is resolved on first use.
     */
    private val htmlParser by inject<HtmlFormatter>()
    private val webHelper by inject<WebViewHelper>()

    init {
        enableLinkMovement()
    }

    private fun bindWebView() {
        webHelper.attachTo(binding.webViewResult)
    }

    private inner class ValueTextWatcher(
        private val value: TextInputEditText
    ) : TextWatcher {

        override fun onTextChanged(
            sequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // Requiring focus stops the setText in showResult, which only runs while the field is
            // unfocused, from being echoed back as a user edit.
            if (value.isFocused)
                onEvent(
                    FormEvent.ItemValueEvent.OnTextFieldChange(
                        currentItem,
                        value.text?.toString() ?: ""
                    )
                )
        }

        override fun beforeTextChanged(
            sequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    private fun attachTextWatcher(): TextWatcher {
        val textWatcher = ValueTextWatcher(binding.etValue)
        binding.etValue.addTextChangedListener(textWatcher)
        return textWatcher
    }

    private fun setupFocusListener() {
        binding.tilValue.hint = translationsManager.getTranslationValueByKey(R.string.button_edit)
        binding.tilValue.setOnFocusChanged { hasFocus ->
            if (!hasFocus) {
                // Losing focus sends the final text with changeFinished = true, unlike the
                // per-keystroke events from ValueTextWatcher.
                onEvent(
                    FormEvent.ItemValueEvent.OnTextFieldChange(
                        currentItem,
                        binding.etValue.text?.toString() ?: "",
                        changeFinished = true
                    )
                )
                hideKeyboardForView(binding.tilValue)
            }
        }
    }

    override fun showResult(containedValue: Any?) {
        // The input layout and the HTML result container are mutually exclusive: an enabled item
        // shows the input, and a disabled one shows the web view.
        binding.tilValue.isVisible = currentItem.isEnabled
        binding.rlResultContainer.isVisible = currentItem.isEnabled.not()

        when (currentItem.isEnabled) {
            true -> {
                // Skipping the write while focused keeps an incoming value from replacing text
                // that the user is in the middle of typing, and from moving their cursor.
                if (binding.etValue.isFocused.not())
                    binding
                        .etValue
                        .setText(
                            parseText(containedValue)
                        )
            }

            false -> {
                // A null or non-String value renders as empty HTML. The formatted markup is parsed
                // with Jsoup, its spacing is reset, and long links are truncated in place on the
                // document before it is serialised for the web view.
                val parsedContent = htmlParser.formatHtml(containedValue as? String ?: "").run {
                    Jsoup.parse(this).resetDocumentSpacing().also {
                        htmlParser.truncateLongLinks(it)
                    }
                }

                binding.webViewResult.loadHtml(parsedContent.html())
            }
        }
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.tilValue.showError(message)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: UnitItem.ReportDetailsItem) {
        super.bind(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
    }


    override fun hideError() {
        super.hideError()
        binding.tilValue.clearError()
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        // This runs once per holder from the constructor, not on every bind, so the watcher and
        // focus listener are not stacked and do not send duplicate events.
        setupFocusListener()
        attachTextWatcher()
        bindWebView()
    }
}
