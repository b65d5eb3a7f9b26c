/*
 * Binds a free-text input row. Bind fills the title and description, and showResult writes the
 * stored value only while the field is unfocused. Edits go out through onEvent on every keystroke
 * while focused, then once more with changeFinished = true when focus leaves, after which the
 * keyboard is hidden. The listeners are attached once in initViews and read currentItem when they
 * fire.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.ItemUnitDetailsPhoneNumberBinding
import app.ui.hideKeyboardForView
import com.yanbal.android.maya.pe.R

class TextFieldHolder(
	itemView: View,
	private val onEvent: (event: FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

	/**
	 * Must precede the init block, because initViews reads binding and initializers run in source
	 * order.
	 */
	override val binding: ItemUnitDetailsPhoneNumberBinding =
		ItemUnitDetailsPhoneNumberBinding.bind(itemView)

	init {
		initViews()
	}

	@SuppressLint("SetTextI18n")
	override fun bindItemInternal(item: UnitItem.ReportDetailsItem) {
		super.bindItemInternal(item)
		showTitle(item.report.title, item.report.isRequired)
		showDescription(item.report.description)
	}

	override val descriptionView: TextView
		get() = binding.tvDescription
	override val titleView: TextView
		get() = binding.tvTitle

	override fun showResult(value: Any?) {
		with(binding.valueInput) {
			// Not overwritten while focused, so incoming values do not fight the user's typing.
			if (!isFocused) {
				setText(value.parseText())
			}
			// Enabled state follows currentItem.isEnabled each time a result is shown.
			isEnabled = currentItem.isEnabled
		}
	}

	override fun showError(message: String) {
		super.showError(message)
		binding.valueLayout.showError(message)
	}

	override fun hideError() {
		super.hideError()
		binding.valueLayout.clearError()
	}

	override fun initViews() {
		super.initViews()
		setupHint()
		attachTextWatcher()
	}

	private fun setupHint() {
		with(binding.valueLayout) {
			hint = translationsManager.getTranslationValueByKey(R.string.label_number)
			setOnFocusChanged { isFocused ->
				if (!isFocused) {
					// The exit event carries changeFinished = true, and null text is sent as an
					// empty string.
					onEvent(
						FormEvent.ItemValueEvent.OnTextFieldChange(
							item = currentItem,
							value = binding.valueInput.text?.toString() ?: "",
							changeFinished = true
						)
					)
					hideKeyboardForView()
				}
			}
		}
	}

	/**
	 * The returned watcher is not stored by initViews and is never removed here.
	 */
	private fun attachTextWatcher(): TextWatcher = with(binding.valueInput) {
		val listener = object : TextWatcher {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// showResult sets text only while unfocused, so this check stops that programmatic
				// change from being sent back as an edit.
				if (isFocused) {
					onEvent(
						FormEvent.ItemValueEvent.OnTextFieldChange(
							item = currentItem,
							value = text?.toString() ?: ""
						)
					)
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun afterTextChanged(s: Editable?) {}
		}
		this.addTextChangedListener(listener)
		listener
	}
}
