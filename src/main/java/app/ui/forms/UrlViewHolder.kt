/*
 * Shows a report field as a single URL text input. Typing sends change events through
 * UrlTextWatcher. Losing focus sends the text again with a true flag and hides the keyboard.
 * showResult writes the stored value only into an unfocused field, so it never overwrites what the
 * user is typing.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.view.View
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.UrlItemBinding
import app.ui.hideKeyboardForView
import com.yanbal.android.maya.pe.R

class UrlViewHolder(
    itemView: View,
    internal val onEvent: (FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {
    override val binding = UrlItemBinding.bind(itemView)

    /**
     * binding is declared above, so the views exist when enableLinkMovement wires the hint, the
     * focus listener and the watcher.
     */
    init {
        enableLinkMovement()
    }

    private fun initUrlField() =
        binding.urlInput.let {
            UrlTextWatcher(it, this).apply {
                it.addTextChangedListener(this)
            }
        }

    private fun initLabel() {
        with(binding.inputLayout) {
            hint = translationsManager.getTranslationValueByKey(R.string.label_url_field)
            setOnFocusChanged {
                if (!it) {
                    val text = binding.urlInput.text?.toString() ?: ""
                    onEvent(FormEvent.ItemValueEvent.OnTextFieldChange(currentItem, text, true))
                    hideKeyboardForView(this)
                }
            }
        }
    }

    override fun showResult(value: Any?) {
        binding.urlInput.apply {
            // Skipped while focused, so a refresh from the model does not reset the text or cursor
            // mid-edit.
            if (!isFocused) {
                setText(value.parseText())
            }
            // Applied even when the text is kept, so enabling or disabling follows the item on
            // every refresh.
            isEnabled = currentItem.isEnabled
        }
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.inputLayout.showError(message)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(item: UnitItem.ReportDetailsItem) {
        super.bindItem(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
    }

    override val descriptionView get() = binding.tvDescription

    override val titleView get() = binding.tvTitle

    override fun hideError() {
        super.hideError()
        binding.inputLayout.clearError()
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        initLabel()
        initUrlField()
    }
}
