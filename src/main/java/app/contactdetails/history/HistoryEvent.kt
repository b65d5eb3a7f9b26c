/*
 * Defines the user actions the history adapter reports through onEvent. Add-note and show-all
 * carry no data, and the other three carry the contact, event or communication method involved.
 */
package app.contactdetails.history

import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

sealed class HistoryEvent {
    object AddNoteClicked : HistoryEvent()
    object ShowAllClicked : HistoryEvent()
    data class OnEditAboutClicked(val contact: ContactUIModel) : HistoryEvent()
    data class OnHistoryEventClicked(val event: EventUI) : HistoryEvent()
    data class OnCommunicationMethodClicked(val method: CommunicationMethodUI) : HistoryEvent()
}
