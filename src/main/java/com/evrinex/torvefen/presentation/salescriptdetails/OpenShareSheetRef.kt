/*
 * Adapts the fragment's openShareSheet into a (ContactUIModel?) -> Unit callback, passing a null
 * contact through unchanged.
 */
package com.evrinex.torvefen.presentation.salescriptdetails

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

internal class OpenShareSheetRef(private val receiver: IxteNiaDetailsFragment) : Function1<ContactUIModel?, Unit> {
    override fun invoke(contact: ContactUIModel?) = onContactSelected(contact)

    fun onContactSelected(model: ContactUIModel?) {
        receiver.openShareSheet(model)
    }
}
