/*
 * Forwards edits of the value field to the holder's onEvent as text-field changes, but only while
 * the field is focused. As a result, setText from ValueViewHolder.showResult on an unfocused field
 * raises no event. Null text is sent as an empty string.
 */
package app.ui.forms

import android.text.Editable
import android.text.TextWatcher
import app.taskunit.FormEvent
import com.google.android.material.textfield.TextInputEditText

class ValueTextWatcher(
    private val editText: TextInputEditText,
    private val holder: ValueViewHolder,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.isFocused) {
            holder.onEvent(FormEvent.ItemValueEvent.OnTextFieldChange(holder.currentItem, editText.text?.toString() ?: ""))
        }
    }
}
