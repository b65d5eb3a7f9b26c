/*
 * Clears the email input's error on every change to the watched text, so an error from the send
 * checks disappears as soon as the user edits.
 */
package com.evrinex.evrinex.core.widget.view.vh.contact

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ContactUsBinding

class ErrorClearingWatcher(
    private val binding: ContactUsBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.emailTextInput.clearError()
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
