/*
 * Closed set of contact-list screen states: four payload-free objects, fetched contacts with a
 * scroll flag, or an error.
 */
package app.contacts.presentation

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

sealed class ContactsState {
    object Loading : ContactsState()
    object Empty : ContactsState()
    object Refreshing : ContactsState()
    object Idle : ContactsState()
    data class ContactsFetched(
        val contacts: List<ContactUIModel>,
        val scrollToTop: Boolean,
    ) : ContactsState()
    /**
     * The message may be null.
     */
    data class Error(val message: String?) : ContactsState()
}
