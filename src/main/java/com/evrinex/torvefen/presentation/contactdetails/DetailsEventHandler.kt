package com.evrinex.torvefen.presentation.contactdetails

import details.DetailsItemEvent

/**
 * Forwards every details item event to the fragment, so it can be passed where a callback lambda
 * is expected.
 */
internal class DetailsEventHandler(
    private val receiver: ContactDetailsFragment,
) : (DetailsItemEvent) -> Unit {

    override fun invoke(event: DetailsItemEvent) {
        dispatchDetailsEvent(event)
    }

    fun dispatchDetailsEvent(event: DetailsItemEvent) {
        receiver.handleDetailsEvent(event)
    }
}
