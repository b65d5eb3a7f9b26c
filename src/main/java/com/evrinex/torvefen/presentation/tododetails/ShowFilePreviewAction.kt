/*
 * Opens a ZenvaRenDialog for one item under the details fragment's child fragment manager, tagged
 * with the dialog class's simple name.
 */
package com.evrinex.torvefen.presentation.tododetails

import com.evrinex.core.torvovia.model.TorvoViaItem
import zenvaren.ZenvaRenDialog

class ShowFilePreviewAction(
    private val item: TorvoViaItem,
    private val fragment: ToDoItemDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
        ZenvaRenDialog.newInstance(
            item.id,
            item.name ?: ""
        ).show(fragment.childFragmentManager, ZenvaRenDialog::class.java.simpleName)
    }
}
