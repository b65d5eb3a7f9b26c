/*
 * Handles a chosen sales script text by closing the picker dialog and then asking the fragment to
 * send with that text.
 */
package com.evrinex.torvefen.presentation.contactdetails

import androidx.fragment.app.DialogFragment
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel

internal class SalesScriptSelectionHandler(
    private val dialog: DialogFragment,
    private val fragment: ContactDetailsFragment,
    private val model: SalesScriptUIModel?,
    private val item: TorvoViaItem?,
) : (String) -> Unit {

    override fun invoke(text: String) {
        onSalesScriptSelected(text)
    }

    fun onSalesScriptSelected(text: String) {
        dialog.dismiss()
        // Model and item may be null and are passed through unchecked.
        fragment.sendWithSalesScript(model, item, text)
    }
}
