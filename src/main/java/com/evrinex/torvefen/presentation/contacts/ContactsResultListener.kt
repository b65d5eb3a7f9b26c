/*
 * Refreshes the fragment's contacts on any result it receives; it ignores the request key and
 * bundle.
 */
package com.evrinex.torvefen.presentation.contacts

import android.os.Bundle

internal class ContactsResultListener(private val fragment: ContactsFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.refreshContacts()
    }
}
