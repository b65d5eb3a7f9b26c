/*
 * Passes each contact it receives to the fragment's onContactClicked, so it can serve as the click
 * callback.
 */
package com.evrinex.torvefen.presentation.contacts

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

internal class ContactClickReference(private val fragment: ContactsFragment) :
    (ContactUIModel) -> Unit {
    override fun invoke(contact: ContactUIModel) {
        fragment.onContactClicked(contact)
    }
}
