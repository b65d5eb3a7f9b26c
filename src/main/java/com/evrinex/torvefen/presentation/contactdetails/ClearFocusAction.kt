/*
 * Handles back on the details screen: a focused, non-blank note only loses focus, and in every
 * other case, including a focused but blank note, the fragment's back handling runs.
 */
package com.evrinex.torvefen.presentation.contactdetails

import app.databinding.FragmentContactDetailsBinding

internal class ClearFocusAction(
    private val binding: FragmentContactDetailsBinding,
    private val fragment: ContactDetailsFragment,
) : (() -> Unit) {

    override fun invoke() {
        val shouldClearFocus = binding.etNote.hasFocus() && !binding.etNote.text.isNullOrBlank()
        if (shouldClearFocus) {
            binding.etNote.clearFocus()
        } else {
            fragment.onBackPressed()
        }
    }
}
