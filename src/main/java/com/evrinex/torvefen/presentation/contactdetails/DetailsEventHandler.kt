/*
 * Adapts a HistoryEvent callback to the fragment, forwarding each event straight to
 * handleDetailsEvent; invoke and dispatchDetailsEvent behave identically.
 */
package com.evrinex.torvefen.presentation.contactdetails

import app.contactdetails.history.HistoryEvent

internal class DetailsEventHandler(
    private val receiver: ContactDetailsFragment,
) : (HistoryEvent) -> Unit {

    override fun invoke(event: HistoryEvent) {
        dispatchDetailsEvent(event)
    }

    fun dispatchDetailsEvent(event: HistoryEvent) {
        receiver.handleDetailsEvent(event)
    }
}
