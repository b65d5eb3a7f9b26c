/*
 * Asks the fragment to load more contacts on every call.
 */
package com.evrinex.torvefen.presentation.contacts

internal class LoadMoreReference(private val fragment: ContactsFragment) : () -> Unit {
    override fun invoke() {
        fragment.onLoadMoreContacts()
    }
}
